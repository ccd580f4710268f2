/*
 * Crops the picture to a fixed aspect ratio picked from radio buttons. Button ids are index + 1,
 * and id 1 means the original. Any other id crops a centred copy, which becomes both the preview
 * and the image that gets saved; confirming without a crop just closes the screen.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

/** Crop tool: the largest centred part of the picture with the chosen width:height ratio. */
class PsCropActivity : BasePictureActivity() {

    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.top_bar)!! }
    private val image by lazy { findViewById<ImageView>(R.id.image)!! }
    private val names = arrayOf("原图", "1:1", "3:4", "4:3", "9:16", "16:9")
    private val ratios = floatArrayOf(0f, 1f, 3f / 4, 4f / 3, 9f / 16, 16f / 9)
    private var source: Bitmap? = null
    /**
     * Null while the original is chosen; the confirm button and onSaveConfirmed both treat null as
     * nothing to save.
     */
    private var cropped: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.activity_ps_crop

    override fun initViews() {
        if (loadPictureFromIntent()) return
        registerSaveLauncher()
        topBar.setTitle("裁剪")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            if (cropped == null) finish() else showSaveConfirm()
        }
        loadBitmap({ source = it; image.setImageBitmap(it) }, { showErrorTip(topBar, "图片错误") })

        val group = findViewById<RadioGroup>(R.id.ratio_group)!!
        names.forEachIndexed { i, name ->
            group.addView(RadioButton(this).apply { id = i + 1; text = name })
        }
        // Id 1 is the original, and it is checked before the listener is attached, so nothing is
        // cropped at start.
        group.check(1)
        group.setOnCheckedChangeListener { _, checkedId ->
            val bitmap = source ?: return@setOnCheckedChangeListener
            // Each change crops from source, not from an earlier crop; for example, checkedId 3
            // gives ratios[2], which is 3:4.
            cropped = if (checkedId <= 1) null else crop(bitmap, ratios[checkedId - 1])
            image.setImageBitmap(cropped ?: bitmap)
        }
        showBanner(findViewById<FrameLayout>(R.id.fl_ad)!!)
    }

    private fun crop(b: Bitmap, ratio: Float): Bitmap {
        var w = b.width
        var h = (w / ratio).toInt()
        // The crop takes the full width first, and if the height that needs does not fit, the full
        // height instead. A 4000 x 3000 picture at 3:4 would need height 5333, so it becomes 2250
        // x 3000 starting at x = 875.
        if (h > b.height) {
            h = b.height
            w = (h * ratio).toInt()
        }
        // maxOf(..., 1) keeps a tiny picture from asking createBitmap for a zero width or height,
        // which it rejects.
        return Bitmap.createBitmap(b, (b.width - w) / 2, (b.height - h) / 2, maxOf(w, 1), maxOf(h, 1))
    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        val bitmap = cropped ?: return
        saveToSaveScreen { bitmap }
    }

    companion object {
        fun start(context: Context?, picture: String) {
            context?.startActivity<PsCropActivity>("Picture" to picture)
        }
    }
}
