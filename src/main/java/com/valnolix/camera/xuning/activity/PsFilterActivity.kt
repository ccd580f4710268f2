/*
 * Applies a colour filter chosen from a horizontal list. The preview only sets a
 * ColorMatrixColorFilter on the ImageView and leaves the decoded bitmap as it is. Saving runs the
 * selected filter's apply on that bitmap. The adapter's selected position decides both the preview
 * and whether confirming saves.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorMatrixColorFilter
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.adapter.FilterAdapter
import org.jetbrains.anko.startActivity

/** Filter tool: the picked filter previews on the picture and is applied to the bitmap on save. */
class PsFilterActivity : BasePictureActivity() {

    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.top_bar)!! }
    private val image by lazy { findViewById<ImageView>(R.id.image)!! }
    private lateinit var filterAdapter: FilterAdapter
    /**
     * The decoded picture; it stays null until loadBitmap succeeds, and saving needs it.
     */
    private var source: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.activity_ps_filter

    override fun initViews() {
        if (loadPictureFromIntent()) return
        registerSaveLauncher()
        topBar.setTitle("滤镜")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            // Position 0 is the original: nothing to save.
            if (filterAdapter.selectedPosition > 0) showSaveConfirm() else finish()
        }
        loadBitmap({ source = it; image.setImageBitmap(it) }, { showErrorTip(topBar, "图片错误") })

        filterAdapter = FilterAdapter()
        filterAdapter.setOnItemClickListener { _, _, position ->
            if (filterAdapter.selectPosition(position)) {
                // The view's filter changes only when selectPosition returns true. colorFilter
                // tints only how the view draws, so the preview needs no bitmap copy.
                image.colorFilter = ColorMatrixColorFilter(filterAdapter.getItem(position).matrix())
            }
        }
        findViewById<RecyclerView>(R.id.recycler_filter)!!.run {
            layoutManager = LinearLayoutManager(this@PsFilterActivity, RecyclerView.HORIZONTAL, false)
            adapter = filterAdapter
        }
        showBanner(findViewById<FrameLayout>(R.id.fl_ad)!!)
    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        val bitmap = source ?: return
        // Returns without saving when no picture was decoded or nothing is selected.
        val type = filterAdapter.selectedItem ?: return
        // The saved image comes from type.apply on the decoded bitmap, not from the view, so the
        // preview's view filter is not what gets written.
        saveToSaveScreen { type.apply(bitmap) }
    }

    companion object {
        fun start(context: Context?, picture: String) {
            context?.startActivity<PsFilterActivity>("Picture" to picture)
        }
    }
}
