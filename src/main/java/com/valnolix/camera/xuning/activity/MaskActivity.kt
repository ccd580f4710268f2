/*
 * Cuts the picture to a shape chosen from a horizontal list. The preview sets the shape's bitmap
 * on a MaskShapeView. Saving applies the same shape to the full decoded picture with
 * MaskShapeView.applyMask, lays the result over white and hands it to the save screen. The
 * adapter's selection is the only record of the chosen shape, and the click handler, the confirm
 * button and onSaveConfirmed all read it.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.adapter.MaskShapeAdapter
import com.valnolix.camera.xuning.image.ImageUtils
import com.valnolix.camera.xuning.view.MaskShapeView
import org.jetbrains.anko.startActivity

/** Mask tool: the picture cut to the chosen shape, on white. */
class MaskActivity : BasePictureActivity() {

    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.top_bar)!! }
    private val maskShape by lazy { findViewById<MaskShapeView>(R.id.mask_shape)!! }
    private lateinit var maskAdapter: MaskShapeAdapter
    /**
     * The decoded picture kept for saving; it stays null until loadBitmap succeeds.
     */
    private var source: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.activity_mask

    override fun initViews() {
        if (loadPictureFromIntent()) return
        registerSaveLauncher()
        topBar.setTitle("蒙版")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            // With no shape selected there is nothing to save, so confirming just closes the
            // screen.
            if (maskAdapter.selectedItem == null) finish() else showSaveConfirm()
        }
        loadBitmap({ source = it; maskShape.setImageBitmap(it) }, { showErrorTip(topBar, "图片错误") })

        maskAdapter = MaskShapeAdapter()
        maskAdapter.setOnItemClickListener { _, _, position ->
            // Tapping the chosen shape again removes it.
            if (maskAdapter.selectedPosition == position) {
                // -1 leaves no position selected in the adapter.
                maskAdapter.selectPosition(-1)
                maskShape.setMaskShape(null)
            } else {
                maskAdapter.selectPosition(position)
                // The shape's checkIcon resource is decoded afresh on each selection and given to
                // the view as its mask.
                maskShape.setMaskShape(BitmapFactory.decodeResource(resources, maskAdapter.getItem(position).checkIcon))
            }
        }
        findViewById<RecyclerView>(R.id.recycler_mask_shape)!!.run {
            layoutManager = LinearLayoutManager(this@MaskActivity, RecyclerView.HORIZONTAL, false)
            adapter = maskAdapter
        }
        showBanner(findViewById<FrameLayout>(R.id.fl_ad)!!)
    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        // Saving needs both a decoded picture and a chosen shape; if either is missing, nothing is
        // saved.
        val bitmap = source ?: return
        val model = maskAdapter.selectedItem ?: return
        saveToSaveScreen {
            val masked = MaskShapeView.applyMask(bitmap, BitmapFactory.decodeResource(resources, model.checkIcon))
            // JPEG has no transparency: the cut-out goes on white.
            val white = Bitmap.createBitmap(masked.width, masked.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            // white is sized from masked, so the background matches the cut-out's width and height
            // before the two are merged.
            ImageUtils.mergeBitmap(white, masked)
        }
    }

    companion object {
        fun start(context: Context?, picture: String) {
            context?.startActivity<MaskActivity>("Picture" to picture)
        }
    }
}
