/*
 * Lets a finger paint mosaic onto the picture. The decoded bitmap is copied into a mutable result,
 * and a pixelated copy of the same size becomes the paint's shader. Each touch draws a stroke from
 * the last touch point onto result. The view is first sized to the bitmap's aspect ratio, so one
 * scale factor maps touches to bitmap pixels. The confirm button saves result only once a stroke
 * has been drawn.
 */
package com.valnolix.camera.xuning.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity

/** Mosaic tool: a finger paints a pixelated copy of the picture over it. */
class PsMosaicActivity : BasePictureActivity() {

    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.top_bar)!! }
    private val image by lazy { findViewById<ImageView>(R.id.image)!! }
    private val size by lazy { findViewById<SeekBar>(R.id.sb_size)!! }
    private var result: Bitmap? = null
    private var edited = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private var lastX = 0f
    private var lastY = 0f

    override fun getLayoutId(): Int = R.layout.activity_ps_mosaic

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        if (loadPictureFromIntent()) return
        registerSaveLauncher()
        topBar.setTitle("马赛克")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            if (edited) showSaveConfirm() else finish()
        }
        loadBitmap({ bitmap ->
            val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            // Blocks of about 1/40 of the longer side.
            val block = maxOf(copy.width, copy.height) / 40 + 1
            // Shrinking and enlarging without filtering gives hard-edged blocks. For 4000 x 3000
            // the block is 101, the small bitmap 39 x 29, and each block about 103 px back at full
            // size. The + 1 keeps block at least 1 for pictures under 40 px.
            val small = Bitmap.createScaledBitmap(copy, maxOf(copy.width / block, 1), maxOf(copy.height / block, 1), false)
            val mosaic = Bitmap.createScaledBitmap(small, copy.width, copy.height, false)
            // The mosaic has the same size as result, and strokes are drawn in bitmap coordinates,
            // so the shader's pixels line up with the picture beneath them.
            paint.shader = BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            // result is the mutable copy that Canvas requires; strokes go into it, not into the
            // decoded bitmap.
            result = copy
            fitInFrame(findViewById<FrameLayout>(R.id.fl_picture)!!, copy, image) { image.setImageBitmap(copy) }
        }, { showErrorTip(topBar, "图片错误") })

        image.setOnTouchListener { _, event ->
            val bitmap = result ?: return@setOnTouchListener false
            // Before layout the width is 0, and the scale below would be infinite.
            if (image.width == 0) return@setOnTouchListener false
            // View to bitmap coordinates.
            val scale = bitmap.width.toFloat() / image.width
            val x = event.x * scale
            val y = event.y * scale
            if (event.action == MotionEvent.ACTION_DOWN) {
                lastX = x
                lastY = y
            }
            // The seek bar value plus 10, in dp, is converted to bitmap pixels and halved;
            // progress 0 at density 3 and scale 2 gives 30 px.
            paint.strokeWidth = (size.progress + 10) * resources.displayMetrics.density * scale / 2
            // On ACTION_DOWN the last and current points are equal. The 0.1 offset keeps the
            // segment from being zero length, so the round cap still marks a dot.
            Canvas(bitmap).drawLine(lastX, lastY, x + 0.1f, y, paint)
            lastX = x
            lastY = y
            edited = true
            image.invalidate()
            // Returning true keeps the gesture's move events coming to this listener.
            true
        }
        showBanner(findViewById<FrameLayout>(R.id.fl_ad)!!)
    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        val bitmap = result ?: return
        saveToSaveScreen { bitmap }
    }

    companion object {
        fun start(context: Context?, picture: String) {
            context?.startActivity<PsMosaicActivity>("Picture" to picture)
        }
    }
}
