/*
 * Shows a picture inside a canvas whose aspect ratio, padding, background image, frame and mask
 * color come from a ParamsModel passed in the launching intent. initViews reads the picture and
 * model, applies each model setting to the views, then wires two color pickers and a background
 * picker that write back into that same model. Choosing a background sets the mask alpha to 0.3 so
 * the image shows through, and removing it restores 1.0. The confirm button returns the edited
 * model with result code 1, while cancel just finishes.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import arg.nsia.ibrzhaoz.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.valnolix.camera.xuning.entity.ParamsModel
import com.valnolix.camera.xuning.image.ImageUtils
import com.valnolix.camera.xuning.view.ColorPickerView
import kotlinx.android.synthetic.main.activity_space_canvas.*

class SpaceCanvasActivity : BasePictureActivity() {

    companion object {

        /**
         * The model travels as a Parcelable extra and is read back with getParcelableExtra.
         */
        fun createIntent(context: Context?, picture: String, model: ParamsModel): Intent =
                Intent(context, SpaceCanvasActivity::class.java).apply {
                    // These extra keys must match the ones read in initViews.
                    putExtra("Picture", picture)
                    putExtra("Model", model)
                }
    }

    // Edited in place by every listener below; finishWithModel hands this same object back to the
    // caller.
    private lateinit var mModel: ParamsModel

    override fun getLayoutId(): Int = R.layout.activity_space_canvas

    override fun initViews() {
        // When loadPictureFromIntent returns true, setup stops before any view is configured.
        if (loadPictureFromIntent()) {
            return
        }
        val model = intent.getParcelableExtra<ParamsModel>("Model")
        // Without a model there is nothing to edit, so the screen closes at once.
        if (model == null) {
            finish()
            return
        }
        this.mModel = model
        topBar.setTitle("画布")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener { finishWithModel() }
        loadBitmap({
            adjustPictureFrame(it)
        }, {
            showErrorTip(topBar, "图片错误")
        })
        //设置比例
        if (mModel.ratio != "1:1") {
            val layoutParams = fl_container.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = mModel.ratio
            fl_container.layoutParams = layoutParams
        }
        //设置边距
        if (mModel.paddingV > 0 || mModel.paddingH > 0) {
            fl_picture.setPadding(mModel.paddingH, mModel.paddingV, mModel.paddingH, mModel.paddingV)
        }
        //加载背景
        if (!mModel.bg.isNullOrEmpty()) {
            loadBackground()
        }
        //加载边框
        if (mModel.framePosition != -1) {
            frame.visibility = View.VISIBLE
            frame.setImageResource(mModel.frame)
        }
        v_mask.setBackgroundColor(mModel.maskColor)
        color_picker.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onStartTrackingTouch(pickerView: ColorPickerView?) {

            }

            override fun onColorChanged(pickerView: ColorPickerView?, newColor: Int) {
                // The hue picker rebuilds the list's gradient from black through newColor to
                // white, and the mask then takes color_list.color rather than newColor itself.
                color_list.setColors(Color.BLACK, newColor, Color.WHITE)
                mModel.maskColor = color_list.color
                v_mask.setBackgroundColor(mModel.maskColor)
            }

            override fun onStopTrackingTouch(pickerView: ColorPickerView?) {

            }
        })
        // Before the user touches the hue picker, the list's gradient is seeded with defaultColor.
        color_list.setColors(Color.BLACK, defaultColor, Color.WHITE)
        color_list.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onStartTrackingTouch(pickerView: ColorPickerView?) {

            }

            override fun onColorChanged(pickerView: ColorPickerView?, newColor: Int) {
                mModel.maskColor = newColor
                v_mask.setBackgroundColor(mModel.maskColor)
            }

            override fun onStopTrackingTouch(pickerView: ColorPickerView?) {
            }
        })
        // Registered here during setup, because the Activity Result API requires registration
        // before the activity is started.
        val launcher = registerForActivityResult(MediaPickerContract()) {
            // A cancelled pick leaves the current background untouched.
            if (it.isPicker) {
                mModel.bg = it.firstPath
                loadBackground()
            }
        }
        btn_bg.setOnClickListener {
            val bg = mModel.bg
            // With no background yet, the picker opens directly; otherwise a menu offers to
            // replace or remove the current one.
            if (bg.isNullOrEmpty()) {
                launcher.launch(MediaPickerParameter())
            } else {
                val builder = QMUIDialog.MenuDialogBuilder(this)
                builder.addItems(arrayOf("重选画布背景", "移除当前背景"), object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        // Item 0 reselects; item 1 clears bg, so the returned model carries no
                        // background and the mask becomes opaque again.
                        if (which == 0) {
                            launcher.launch(MediaPickerParameter())
                        } else {
                            mModel.bg = null
                            iv_bg.visibility = View.GONE
                            v_mask.alpha = 1.0f
                        }
                    }
                })
                builder.show()
            }
        }
        showBanner(fl_first_panel, fl_second_panel)
    }

    private fun finishWithModel() {
        val intent = Intent()
        intent.putExtra("Model", mModel)
        // Callers must check for result code 1 to receive the edited model.
        setResult(1, intent)
        finish()
    }

    // Property initializers run at construction, so this is set before initViews uses it.
    private val defaultColor = Color.CYAN

    private fun loadBackground() {
        // onResourceReady shows the processed background and lowers the mask alpha, so the image
        // is visible beneath the mask color.
        Glide.with(this).asBitmap()
                .load(mModel.bg)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        iv_bg.visibility = View.VISIBLE
                        iv_bg.setImageBitmap(ImageUtils.createBgBitmap(context, resource))
                        v_mask.alpha = 0.3f
                    }
                })
    }

    private fun adjustPictureFrame(bitmap: Bitmap) {
        // Posting waits until fl_picture has been laid out, so its width and height are real sizes
        // rather than zero.
        fl_picture.post {
            val layoutParams = fl_picture.layoutParams
            val imageRatio = bitmap.width / bitmap.height.toFloat()
            val panelRatio = fl_picture.width.toFloat() / fl_picture.height
            // Fits the image inside the panel: a 1000x500 bitmap (ratio 2.0) in an 800x800 panel
            // gets 800x400, and a 500x1000 bitmap (ratio 0.5) gets 400x800.
            if (imageRatio > panelRatio) {
                layoutParams.width = fl_picture.width
                layoutParams.height = (fl_picture.width / imageRatio).toInt()
            } else {
                layoutParams.width = (imageRatio * fl_picture.height).toInt()
                layoutParams.height = fl_picture.height
            }
            fl_picture.layoutParams = layoutParams
            iv_picture.setImageBitmap(bitmap)
        }
    }

}
