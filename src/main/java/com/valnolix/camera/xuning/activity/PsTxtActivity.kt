/*
 * Lets the user put styled text over a picture and save the result as a new image. initViews loads
 * the picture, wires the top bar and sets up the typeface list, the two colour pickers and the
 * alpha seek bar. Each control writes its value into the currently selected text sticker, and
 * tapping a sticker moves the controls back to that sticker's settings. The activity-wide
 * textColor and the seek bar's progress also set the style of each new text added through the
 * input dialog. Saving merges the image with the sticker layer on a worker thread and opens
 * PsSaveActivity with the saved file's path.
 */
package com.valnolix.camera.xuning.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.App
import com.valnolix.camera.xuning.R
import com.valnolix.camera.xuning.adapter.TypefaceAdapter
import com.valnolix.camera.xuning.image.ImageUtils
import com.valnolix.camera.xuning.view.ColorPickerView
import com.zero.magicshow.stickers.StickerView
import com.zero.magicshow.stickers.e_2
import com.zero.magicshow.stickers.f_2

import org.jetbrains.anko.startActivity

import kotlin.concurrent.thread

class PsTxtActivity : BasePictureActivity() {

    private lateinit var typefaceAdapter: TypefaceAdapter
    /**
     * Colour for new text stickers; colour changes in either picker also update it.
     */
    private var textColor = Color.CYAN

    override fun getLayoutId(): Int = R.layout.activity_ps_txt

    override fun initViews() {
        // When loadPictureFromIntent returns true, setup stops here and no views or listeners are
        // wired.
        if (loadPictureFromIntent()) return
        (findViewById(R.id.top_bar) as QMUITopBarLayout).apply {
            setTitle("文字")
            addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener {
                finish()
            }
            addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
                // If s() on the sticker view is true the screen closes without saving; otherwise
                // the user is asked to confirm the save.
                if (this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).s()) {
                    finish()
                } else {
                    showSaveConfirm()
                }
            }
        }

        // On success the bitmap is sized to the frame and shown; on failure an error tip is shown
        // under the top bar.
        loadBitmap({ bitmap ->
            fitImageToFrame(bitmap)
        }, {
            showErrorTip(findViewById(R.id.top_bar), "图片错误")
        })

        initControls()
        showBanner(findViewById(R.id.fl_render), findViewById(R.id.fl_content))
    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        // Posting to the top bar's queue runs the save after the current UI work has finished.
        findViewById<QMUITopBarLayout>(R.id.top_bar).post {
            saveEditedPicture()
        }
    }

    private fun initControls() {
        typefaceAdapter = TypefaceAdapter().apply {
            setOnItemClickListener(OnItemClickListener { _, _, position ->
                if (typefaceAdapter.selectPosition(position)) {
                    findViewById<StickerView>(R.id.sticker).currentSticker?.apply {
                        if (this is e_2) {
                            J(typefaceAdapter.getItem(position))
                            E()
                            findViewById<StickerView>(R.id.sticker).invalidate()
                        }
                    }
                }
            })
        }

        findViewById<RecyclerView>(R.id.recycler_typeface).run {
            layoutManager = LinearLayoutManager(this@PsTxtActivity, LinearLayoutManager.HORIZONTAL, false)
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
            adapter = typefaceAdapter
        }

        findViewById<ColorPickerView>(R.id.cpv_color).apply {
            setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
                override fun onColorChanged(view: ColorPickerView, color: Int) {
                    // The picked colour becomes the middle of the black, picked, white choices,
                    // and textColor is then read back from that list, so it follows whichever
                    // entry the list has selected.
                    this@PsTxtActivity.findViewById<ColorPickerView>(R.id.color_list).setColors(Color.BLACK, color, Color.WHITE)
                    textColor = this@PsTxtActivity.findViewById<ColorPickerView>(R.id.color_list).color
                    this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).currentSticker?.apply {
                        if (this is e_2) {
                            I(textColor)
                            this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).invalidate()
                        }
                    }
                }

                override fun onStopTrackingTouch(view: ColorPickerView) {
                }

                override fun onStartTrackingTouch(view: ColorPickerView) {
                }
            })
        }

        findViewById<ColorPickerView>(R.id.color_list).apply {
            setColors(Color.BLACK, textColor, Color.WHITE)
            setOnColorPickerChangeListener(object : ColorPickerView.OnColorPickerChangeListener {
                override fun onColorChanged(view: ColorPickerView, color: Int) {
                    // Choosing from the short list sets textColor and recolours the selected text
                    // sticker at once.
                    textColor = color
                    this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).currentSticker?.apply {
                        if (this is e_2) {
                            I(textColor)
                            this@PsTxtActivity.findViewById<StickerView>(R.id.sticker).invalidate()
                        }
                    }
                }

                override fun onStopTrackingTouch(view: ColorPickerView) {
                }

                override fun onStartTrackingTouch(view: ColorPickerView) {
                }
            })
        }

        findViewById<SeekBar>(R.id.sb_alpha).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label follows every move, but the sticker changes only when the drag ends.
                findViewById<TextView>(R.id.tv_alpha).text = "$progress%"
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                findViewById<StickerView>(R.id.sticker).currentSticker?.apply {
                    if (this is e_2) {
                        // progress 0..100 maps to alpha 55..255
                        F(55 + findViewById<SeekBar>(R.id.sb_alpha).progress * 2)
                        findViewById<StickerView>(R.id.sticker).invalidate()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Tapping a text sticker brings the controls in line with it. The seek bar uses the
        // inverse of the 55 + 2 × progress formula, so a stored 155 gives progress (155 − 55) / 2
        // = 50.
        findViewById<StickerView>(R.id.sticker).setOnCheckStickerListener(StickerView.d_2 { sticker ->
            if (sticker is e_2) {
                typefaceAdapter.selectItem(sticker.D())
                findViewById<SeekBar>(R.id.sb_alpha).progress = (sticker.A() - 55) / 2
            }
        })

        findViewById<QMUIAlphaImageButton>(R.id.over).setOnClickListener {
            showTextInputDialog()
        }

        // The three tabs show one panel each: typefaces, colours, or the alpha controls. The first
        // two also hide the alpha controls.
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_txt1 -> {
                    findViewById<RecyclerView>(R.id.recycler_typeface).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_txt).visibility = View.GONE
                    hideAlphaControls()
                }
                R.id.rb_txt2 -> {
                    findViewById<RecyclerView>(R.id.recycler_typeface).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_txt).visibility = View.VISIBLE
                    hideAlphaControls()
                }
                R.id.rb_txt3 -> {
                    findViewById<RecyclerView>(R.id.recycler_typeface).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_txt).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_alpha).visibility = View.VISIBLE
                    findViewById<SeekBar>(R.id.sb_alpha).visibility = View.VISIBLE
                }
            }
        }

        loadTypefaces()
    }

    /**
     * Hides both the alpha bar and its percent label, which always change visibility together.
     */
    private fun hideAlphaControls() {
        findViewById<SeekBar>(R.id.sb_alpha).visibility = View.GONE
        findViewById<TextView>(R.id.tv_alpha).visibility = View.GONE
    }

    private fun loadTypefaces() {
        // Typeface files are read on a background thread and then handed to the adapter on the UI
        // thread. Typeface.DEFAULT goes first, so position 0 is always the system font, even when
        // the asset folder is empty or missing.
        thread {
            val typefaces = ArrayList<Typeface>()
            typefaces.add(Typeface.DEFAULT)
            assets.list("typeface")?.forEach {
                typefaces.add(Typeface.createFromAsset(assets, "typeface/$it"))
            }
            runOnUiThread {
                typefaceAdapter.setNewInstance(typefaces)
            }
        }
    }

    private fun showTextInputDialog() {
        val dialog = f_2(this)
        dialog.g(object : f_2.c_2 {
            override fun b(dialog: f_2) {
                val text = dialog.b()
                // Null or empty input shows a toast and leaves the dialog open, so the user can
                // type again.
                if (null == text || text.isEmpty()) {
                    Toast.makeText(this@PsTxtActivity, "请输入文字！", Toast.LENGTH_SHORT).show()
                } else {
                    dialog.dismiss()
                    // A new text sticker gets the current textColor, the selected typeface and an
                    // alpha from the seek bar, for example progress 100 gives 55 + 200 = 255.
                    com.zero.magicshow.stickers.d_2.c(findViewById(R.id.sticker), text, textColor, typefaceAdapter.selectedItem, 55 + findViewById<SeekBar>(R.id.sb_alpha).progress * 2)
                }
            }
        })
        dialog.show()
    }

    private fun fitImageToFrame(bitmap: Bitmap) {
        // Posting waits for layout, so the frame's width and height are known before the image is
        // fitted.
        findViewById<FrameLayout>(R.id.fl_picture).post {
            val layoutParams = findViewById<ImageView>(R.id.image).layoutParams
            val ratio = bitmap.width.toFloat() / bitmap.height
            // The image is scaled to fill the frame's limiting side. Example: a 4000×3000 bitmap
            // has ratio 1.33, which is more than the 0.75 of a 1080×1440 frame, so the result is
            // 1080 wide and 1080 / 1.33 = 810 high.
            if (ratio > findViewById<FrameLayout>(R.id.fl_picture).width.toFloat() / findViewById<FrameLayout>(R.id.fl_picture).height) {
                layoutParams.width = findViewById<FrameLayout>(R.id.fl_picture).width
                layoutParams.height = (findViewById<FrameLayout>(R.id.fl_picture).width / ratio).toInt()
            } else {
                layoutParams.width = (findViewById<FrameLayout>(R.id.fl_picture).height * ratio).toInt()
                layoutParams.height = findViewById<FrameLayout>(R.id.fl_picture).height
            }
            findViewById<ImageView>(R.id.image).layoutParams = layoutParams
            findViewById<ImageView>(R.id.image).setImageBitmap(bitmap)

            // The sticker view gets the same size as the image, so sticker positions line up with
            // the picture when the two are merged.
            val stickerParams = findViewById<StickerView>(R.id.sticker).layoutParams
            stickerParams.width = layoutParams.width
            stickerParams.height = layoutParams.height
            findViewById<StickerView>(R.id.sticker).layoutParams = stickerParams
        }
    }

    private fun saveEditedPicture() {
        // The sticker view is locked and a loading indicator shown before the merge starts.
        findViewById<StickerView>(R.id.sticker).setLocked(true)
        showLoading()
        thread {
            val container = findViewById<ImageView>(R.id.image)
            // Relies on the drawable being the BitmapDrawable that fitImageToFrame set with
            // setImageBitmap.
            val bitmap = (container.drawable as BitmapDrawable).bitmap
            val result = ImageUtils.mergeBitmap(bitmap, findViewById<StickerView>(R.id.sticker).k())
            val path = ImageUtils.saveBitmap(context, result, App.getInstance().cacheTempPath)
            runOnUiThread {
                hideLoading()
                // The path of the saved image is passed to the save screen, and this editor then
                // closes.
                PsSaveActivity.start(context, path)
                finish()
            }
        }
    }

    companion object {
        /**
         * Both entry points put the picture under the same "Picture" key. start does nothing when
         * context is null.
         */
        fun start(context: Context?, picture: String) {
            context?.startActivity<PsTxtActivity>("Picture" to picture)
        }

        fun createIntent(context: Context?, picture: String): Intent {
            return Intent(context, PsTxtActivity::class.java).apply {
                putExtra("Picture", picture)
            }
        }
    }
}
