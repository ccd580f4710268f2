/*
 * Places stickers over the picture. A row of four set tabs fills a five-column grid with that
 * set's stickers. Tapping a sticker decodes its resource and adds it to a StickerView sized like
 * the picture. Saving merges the untouched source bitmap with what sticker.k() returns, through
 * ImageUtils.mergeBitmap, and hands the result to the save screen.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.adapter.StickerAdapter
import com.valnolix.camera.xuning.adapter.StickerTypeAdapter
import com.valnolix.camera.xuning.entity.StickerModel
import com.valnolix.camera.xuning.image.ImageUtils
import com.zero.magicshow.stickers.DrawableSticker
import com.zero.magicshow.stickers.StickerView
import org.jetbrains.anko.startActivity

/** Sticker tool: four sticker sets; a tapped sticker is added over the picture and merged on save. */
class PsStickerActivity : BasePictureActivity() {

    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.top_bar)!! }
    private val image by lazy { findViewById<ImageView>(R.id.image)!! }
    private val sticker by lazy { findViewById<StickerView>(R.id.sticker)!! }
    /**
     * The decoded picture; it stays null until loadBitmap succeeds, and saving needs it.
     */
    private var source: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.activity_ps_sticker

    override fun initViews() {
        if (loadPictureFromIntent()) return
        registerSaveLauncher()
        topBar.setTitle("贴纸")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            if (sticker.s()) finish() else showSaveConfirm()
        }
        loadBitmap({ bitmap ->
            source = bitmap
            // image and sticker both get the same fitted size, so sticker positions line up with
            // the picture they cover.
            fitInFrame(findViewById<FrameLayout>(R.id.fl_picture)!!, bitmap, image, sticker) { image.setImageBitmap(bitmap) }
        }, { showErrorTip(topBar, "图片错误") })

        val stickerAdapter = StickerAdapter()
        // Each tap adds a new DrawableSticker, so the same sticker can be placed any number of
        // times.
        stickerAdapter.setOnItemClickListener { _, _, position ->
            // checkIcon is the full-size sticker in res/raw.
            val bitmap = BitmapFactory.decodeResource(resources, stickerAdapter.getItem(position).checkIcon)
            // decodeResource returns null when the resource can't be decoded; then nothing is
            // added.
            if (bitmap != null) sticker.addSticker(DrawableSticker(BitmapDrawable(resources, bitmap)))
        }
        findViewById<RecyclerView>(R.id.recycler_sticker)!!.run {
            layoutManager = GridLayoutManager(this@PsStickerActivity, 5)
            adapter = stickerAdapter
        }
        val typeAdapter = StickerTypeAdapter()
        typeAdapter.setOnItemClickListener { _, _, position ->
            if (typeAdapter.selectPosition(position)) {
                // The grid is refilled only when selectPosition returns true. Positions 0 to 2
                // pick sets 1 to 3, and any other position picks set 4.
                val set = when (position) {
                    0 -> StickerModel.getStickerModel1()
                    1 -> StickerModel.getStickerModel2()
                    2 -> StickerModel.getStickerModel3()
                    else -> StickerModel.getStickerModel4()
                }
                // A copy: the sets are shared lists that the adapter must not change.
                stickerAdapter.setNewInstance(ArrayList(set))
            }
        }
        // Marks the first tab as chosen before the list is attached.
        typeAdapter.selectedPosition = 0
        findViewById<RecyclerView>(R.id.recycler_sticker_type)!!.run {
            layoutManager = LinearLayoutManager(this@PsStickerActivity, RecyclerView.HORIZONTAL, false)
            adapter = typeAdapter
        }
        showBanner(findViewById<FrameLayout>(R.id.fl_ad)!!)
    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        val bitmap = source ?: return
        // The stickers are read when saving is confirmed, and the block only combines them with
        // the source bitmap.
        val stickers = sticker.k()
        saveToSaveScreen { ImageUtils.mergeBitmap(bitmap, stickers) }
    }

    companion object {
        fun start(context: Context?, picture: String) {
            context?.startActivity<PsStickerActivity>("Picture" to picture)
        }
    }
}
