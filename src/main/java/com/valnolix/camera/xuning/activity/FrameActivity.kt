/*
 * Composes the picture on an adjustable canvas. One ParamsModel holds the canvas ratio, padding,
 * background, mask colour, mask shape and frame, and refresh() pushes it onto the views. The ratio
 * is picked here. The canvas, shape and frame buttons open sub-screens with the picture path and
 * the current model, and a model they return replaces mModel before refresh() runs again. On
 * confirmation the composed container view becomes the bitmap handed to the save screen.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import arg.nsia.ibrzhaoz.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.entity.ParamsModel
import com.valnolix.camera.xuning.image.ImageUtils
import com.valnolix.camera.xuning.view.MaskShapeView
import org.jetbrains.anko.startActivity

/**
 * Frame tool: canvas ratio, then canvas (SpaceCanvasActivity), shape (MaskShapeActivity) and frame
 * (FramePhotoActivity) screens working on one ParamsModel; the composed canvas is saved.
 */
class FrameActivity : BasePictureActivity() {

    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.top_bar)!! }
    private val container by lazy { findViewById<FrameLayout>(R.id.fl_container)!! }
    private val flPicture by lazy { findViewById<FrameLayout>(R.id.fl_picture)!! }
    private val maskShape by lazy { findViewById<MaskShapeView>(R.id.mask_shape)!! }
    private val ratios = arrayOf("1:1", "3:4", "4:3", "9:16", "16:9")
    /**
     * The only editing state; it is replaced as a whole by whatever model a sub-screen returns.
     */
    private var mModel = ParamsModel()
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun getLayoutId(): Int = R.layout.activity_frame

    override fun initViews() {
        // When loadPictureFromIntent reports true nothing below runs, so no launcher, listener or
        // bitmap is set up.
        if (loadPictureFromIntent()) return
        registerSaveLauncher()
        // The sub-screens hand the edited model back with result code 1.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val model = result.data?.getParcelableExtra<ParamsModel>("Model")
            // 1 is a custom code, not RESULT_OK (-1). A screen closed with back gives
            // RESULT_CANCELED and leaves mModel as it was.
            if (result.resultCode == 1 && model != null) {
                mModel = model
                refresh()
            }
        }
        topBar.setTitle("边框")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener { showSaveConfirm() }
        loadBitmap({ bitmap ->
            maskShape.setImageBitmap(bitmap)
            // The first refresh() runs once the picture is in maskShape and applies the model's
            // current settings to every view.
            refresh()
        }, { showErrorTip(topBar, "图片错误") })

        val group = findViewById<RadioGroup>(R.id.ratio_group)!!
        // Button ids are index + 1, so checkedId - 1 indexes ratios; for example, "9:16" sits at
        // index 3 and gets id 4.
        ratios.forEachIndexed { i, name -> group.addView(RadioButton(this).apply { id = i + 1; text = name }) }
        // The button is checked before the listener is attached, so this initial selection does
        // not trigger refresh().
        group.check(ratios.indexOf(mModel.ratio) + 1)
        group.setOnCheckedChangeListener { _, checkedId ->
            mModel.ratio = ratios[checkedId - 1]
            refresh()
        }
        findViewById<View>(R.id.btn_canvas)!!.setOnClickListener {
            launcher.launch(SpaceCanvasActivity.createIntent(this, picturePath, mModel))
        }
        findViewById<View>(R.id.btn_shape)!!.setOnClickListener {
            launcher.launch(MaskShapeActivity.newIntent(this, picturePath, mModel))
        }
        findViewById<View>(R.id.btn_frame)!!.setOnClickListener {
            launcher.launch(FramePhotoActivity.createIntent(this, picturePath, mModel))
        }
        showBanner(findViewById<FrameLayout>(R.id.fl_ad)!!)
    }

    /** Shows the model: ratio, padding, background, mask colour, shape and frame. */
    private fun refresh() {
        // dimensionRatio takes the "W:H" string directly; assigning layoutParams back makes the
        // container lay out again with the new ratio.
        val params = container.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = mModel.ratio
        container.layoutParams = params
        flPicture.setPadding(mModel.paddingH, mModel.paddingV, mModel.paddingH, mModel.paddingV)
        val ivBg = findViewById<ImageView>(R.id.iv_bg)!!
        val vMask = findViewById<View>(R.id.v_mask)!!
        vMask.setBackgroundColor(mModel.maskColor)
        // Without a background the mask colour covers the canvas at full opacity. With one, the
        // mask drops to 0.3 alpha, but only when Glide delivers the image, so the earlier alpha
        // stays until then.
        if (mModel.bg.isNullOrEmpty()) {
            ivBg.visibility = View.GONE
            vMask.alpha = 1f
        } else {
            Glide.with(this).asBitmap().load(mModel.bg).into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    ivBg.visibility = View.VISIBLE
                    ivBg.setImageBitmap(ImageUtils.createBgBitmap(context, resource))
                    vMask.alpha = 0.3f
                }
            })
        }
        val frame = findViewById<ImageView>(R.id.frame)!!
        // A position of -1 means no frame is chosen; the frame view is then hidden and
        // mModel.frame goes unused.
        frame.visibility = if (mModel.framePosition != -1) View.VISIBLE else View.GONE
        if (mModel.framePosition != -1) frame.setImageResource(mModel.frame)
        maskShape.setMaskShape(if (mModel.maskPosition != -1) BitmapFactory.decodeResource(resources, mModel.mask) else null)
    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        // The bitmap is taken from the container view itself, so everything refresh() drew into it
        // is part of the saved image.
        val bitmap = ImageUtils.viewToBitmap(container)
        saveToSaveScreen { bitmap }
    }

    companion object {
        fun start(context: Context?, picture: String) {
            context?.startActivity<FrameActivity>("Picture" to picture)
        }
    }
}
