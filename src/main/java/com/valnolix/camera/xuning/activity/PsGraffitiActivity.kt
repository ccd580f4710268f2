/*
 * A drawing screen that lets the user draw over a loaded picture and save the combined result.
 * initViews stops early if loadPictureFromIntent returns true. Otherwise it wires the top bar and
 * loads the bitmap, and showBitmap then gives the image view and the graffiti overlay the same
 * fitted size. The colour pickers, width seek bar and brush/eraser toggle all act on the graffiti
 * view. When onSaveConfirmed is called, the picture and strokes are merged on a background thread,
 * written to the cache path and passed to PsSaveActivity.
 */
package com.valnolix.camera.xuning.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.SeekBar
import arg.nsia.ibrzhaoz.R
import com.valnolix.camera.xuning.App
import com.valnolix.camera.xuning.image.ImageUtils
import com.valnolix.camera.xuning.view.ColorPickerView
import kotlinx.android.synthetic.main.activity_ps_graffiti.*
import org.jetbrains.anko.startActivity
import kotlin.concurrent.thread

class PsGraffitiActivity : BasePictureActivity() {

    override fun getLayoutId(): Int
        = R.layout.activity_ps_graffiti

    //画笔颜色
    private val penColor = Color.CYAN

    override fun initViews() {
        // When loadPictureFromIntent returns true, nothing else is set up.
        if (loadPictureFromIntent()) return
        registerSaveLauncher()
        //设置topbar
        top_bar.setTitle("涂鸦")
        top_bar.addLeftBackImageButton().setOnClickListener { finish() }
        top_bar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            //完成
            when {
                // Only a picture with strokes goes to the save prompt. With no strokes, the
                // confirm button just closes the screen.
                graffiti.hasStrokes() -> //保存生成的图片
                    showSaveConfirm()
                else -> //没有涂鸦
                    this.finish()
            }
        }

        loadBitmap({ bitmap -> showBitmap(bitmap) }, {
            showErrorTip(top_bar, "图片错误")
        })

        setupPaintControls()
        //容器
        showBanner(alpha_container, picture_container)
    }

    //涂鸦相关操作 颜色 等
    private fun setupPaintControls() {
        color_picker.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onStartTrackingTouch(picker: ColorPickerView) {}

            override fun onColorChanged(picker: ColorPickerView, color: Int) {
                // The pen takes color_list.color after the list is rebuilt, not the raw picked
                // value.
                color_list.setColors(Color.BLACK, color, Color.WHITE)
                graffiti.setColor(color_list.color)
            }

            override fun onStopTrackingTouch(picker: ColorPickerView) {}
        })

        //默认颜色
        color_list.setColors(Color.BLACK, penColor, Color.WHITE)
        color_list.setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
            override fun onStartTrackingTouch(picker: ColorPickerView) {}

            override fun onColorChanged(picker: ColorPickerView, color: Int) {
                graffiti.setColor(color)
            }

            override fun onStopTrackingTouch(picker: ColorPickerView) {}
        })

        //宽度
        sb_size.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is shifted by 5, so progress 0 shows width 5, which is the smallest
                // width.
                tv_size.text = (progress + 5).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // The width is applied only when the drag ends. It goes to the eraser or the brush
            // depending on the current mode, so each mode keeps its own width.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (graffiti.isEraser) {
                    graffiti.setEraserWidth(sb_size.progress + 5.0f)
                } else {
                    graffiti.setGraffitiWidth(sb_size.progress + 5.0f)
                }
            }
        })

        //撤销
        undo.setOnClickListener { graffiti.undo() }

        //画笔 橡皮
        brush_group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_graffiti1 -> {//画笔
                    color_picker.visibility = View.VISIBLE
                    color_list.visibility = View.VISIBLE
                    graffiti.setEraser(false)
                    // Turns the stored width back into progress by subtracting the same offset of
                    // 5. For example, width 12.0 gives progress 7, and any fraction is dropped.
                    sb_size.progress = graffiti.graffitiWidth.toInt() - 5
                }

                R.id.rb_graffiti2 -> {//橡皮
                    color_picker.visibility = View.INVISIBLE
                    color_list.visibility = View.INVISIBLE
                    graffiti.setEraser(true)
                    sb_size.progress = graffiti.eraserWidth.toInt() - 5
                }
            }
        }
    }

    private fun showBitmap(b: Bitmap) {
        //等待图片容器布局完成
        fl_picture.post {
            val params = image.layoutParams//修改参数
            val proportion = b.width.toFloat() / b.height.toFloat()//计算原始图片宽高比
            // Fits the picture inside the container. For a 2000x1000 picture (ratio 2.0) in a
            // 1080x1500 container (ratio 0.72), the width fills to 1080 and the height becomes
            // 540. A relatively taller picture fills the height instead.
            val imageSuit = proportion > fl_picture.width.toFloat() / fl_picture.height.toFloat()
            if (imageSuit) {
                params.width = fl_picture.width
                params.height = (fl_picture.width / proportion).toInt()
            } else {
                params.width = (proportion * fl_picture.height).toInt()
                params.height = fl_picture.height
            }
            image.layoutParams = params
            image.setImageBitmap(b)

            // The overlay gets exactly the image's size so that stroke coordinates line up with
            // the displayed picture.
            val layoutParams = graffiti.layoutParams
            layoutParams.width = params.width
            layoutParams.height = params.height
            graffiti.layoutParams = layoutParams
            graffiti.visibility = View.VISIBLE
            // The starting pen colour is applied only once the overlay is sized and visible.
            graffiti.setColor(penColor)
        }
    }

    private fun saveGraffiti() {
        showLoading()
        thread {
            // The cast expects the drawable that showBitmap set with setImageBitmap.
            val bitmap = (image.drawable as BitmapDrawable).bitmap
            val finalBitmap = ImageUtils.mergeBitmap(bitmap, graffiti.paintBit)
            val picture = ImageUtils.saveBitmap(context, finalBitmap, App.getInstance().cacheTempPath)
            runOnUiThread {
                hideLoading()
                // Launches the save screen with the cached file, then closes this one.
                saveLauncher.launch(PsSaveActivity.createIntent(context, picture))
                finish()
            }
        }
    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        // Posting runs the save after the current UI event has finished.
        top_bar.post { saveGraffiti() }
    }

    companion object {

        /**
         * A null context is ignored. The extra key "Picture" matches the one used in createIntent.
         */
        fun start(context: Context?, picture: String) {
            if (context == null) return
            context.startActivity<PsGraffitiActivity>("Picture" to picture)
        }

        fun createIntent(context: Context?, picture: String): Intent {
            val intent = Intent(context, PsGraffitiActivity::class.java)
            intent.putExtra("Picture", picture)
            return intent
        }
    }
}
