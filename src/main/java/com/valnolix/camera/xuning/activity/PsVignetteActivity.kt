/*
 * Lets the user lay one light image over the picture, previewed live and then drawn into a saved
 * copy. The list click listener stores the choice in lightAdapter and shows its big image in the
 * light view over the picture. The seek bar sets that view's alpha. source holds the decoded
 * picture, and the confirm button, showSaveConfirm and onSaveConfirmed read it together with the
 * adapter's selection and the bar's progress to build the result.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.adapter.LightAdapter
import org.jetbrains.anko.startActivity

/** Light tool: a light image laid over the picture with the chosen strength. */
class PsVignetteActivity : BasePictureActivity() {

    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.top_bar)!! }
    private val image by lazy { findViewById<ImageView>(R.id.image)!! }
    private val light by lazy { findViewById<ImageView>(R.id.iv_light)!! }
    private val strength by lazy { findViewById<SeekBar>(R.id.sb_alpha)!! }
    private lateinit var lightAdapter: LightAdapter
    private var source: Bitmap? = null

    override fun getLayoutId(): Int = R.layout.activity_ps_vignette

    override fun initViews() {
        // When loadPictureFromIntent() returns true, no other setup runs: the listeners, the
        // adapter and the bitmap load are all skipped.
        if (loadPictureFromIntent()) return
        registerSaveLauncher()
        topBar.setTitle("光效")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image).setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image).setOnClickListener {
            // With no light chosen, confirming only closes the screen; otherwise the save dialog
            // runs, and its positive button reaches onSaveConfirmed.
            if (lightAdapter.selectedItem == null) finish() else showSaveConfirm()
        }
        loadBitmap({ bitmap ->
            source = bitmap
            // source keeps the decoded bitmap for onSaveConfirmed; both the picture view and the
            // light view are passed to fitInFrame.
            fitInFrame(findViewById<FrameLayout>(R.id.fl_picture)!!, bitmap, image, light) { image.setImageBitmap(bitmap) }
        }, { showErrorTip(topBar, "图片错误") })

        lightAdapter = LightAdapter()
        lightAdapter.setOnItemClickListener { _, _, position ->
            // Tapping the chosen light again removes it.
            if (lightAdapter.selectedPosition == position) {
                // Position -1 leaves no row selected, and hiding the overlay keeps the preview in
                // step with the list.
                lightAdapter.selectPosition(-1)
                light.visibility = View.GONE
            } else {
                lightAdapter.selectPosition(position)
                light.setImageResource(lightAdapter.getItem(position).bigIcon)
                light.visibility = View.VISIBLE
            }
        }
        findViewById<RecyclerView>(R.id.recycler_light)!!.run {
            layoutManager = LinearLayoutManager(this@PsVignetteActivity, RecyclerView.HORIZONTAL, false)
            adapter = lightAdapter
        }
        // Progress is divided by 100 to give the view alpha, e.g. 60 gives 0.6; this is set before
        // the listener so the preview matches the bar's starting value.
        light.alpha = strength.progress / 100f
        strength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                light.alpha = progress / 100f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        showBanner(findViewById<FrameLayout>(R.id.fl_ad)!!)
    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        val bitmap = source ?: return
        val model = lightAdapter.selectedItem ?: return
        // Paint alpha runs 0..255, so the same progress is rescaled with integer math: 60 * 255 /
        // 100 = 153, which matches the preview's 0.6.
        val alpha = strength.progress * 255 / 100
        saveToSaveScreen {
            // Drawing goes onto a mutable ARGB_8888 copy, so source stays as loaded.
            val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val overlay = BitmapFactory.decodeResource(resources, model.bigIcon)
            // A null source rect and a destination covering the whole result stretch the light
            // image to the picture's size whatever its own size; FILTER_BITMAP_FLAG smooths that
            // scaling.
            Canvas(result).drawBitmap(overlay, null, Rect(0, 0, result.width, result.height), Paint(Paint.FILTER_BITMAP_FLAG).also { it.alpha = alpha })
            result
        }
    }

    companion object {
        fun start(context: Context?, picture: String) {
            // Passes the picture under the "Picture" extra; a null context does nothing.
            context?.startActivity<PsVignetteActivity>("Picture" to picture)
        }
    }
}
