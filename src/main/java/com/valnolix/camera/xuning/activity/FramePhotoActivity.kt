/*
 * Lets the user place a picture in a padded container over an optional background image and mask
 * colour, with an optional decorative frame on top, then flattens the container into one image and
 * hands it to the save screen. A ParamsModel from the intent, or a default one, seeds the padding,
 * seek bar, background, mask and frame choice, and each user change is written back into that
 * model. The picture bitmap loads asynchronously, so container sizing and padding recalculation
 * wait for it. compose captures and saves off the UI thread, then returns to it to open the save
 * screen.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import arg.nsia.ibrzhaoz.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valnolix.camera.xuning.App
import com.valnolix.camera.xuning.adapter.FramePhotoAdapter
import com.valnolix.camera.xuning.entity.ParamsModel
import com.valnolix.camera.xuning.image.ImageUtils
import kotlinx.android.synthetic.main.activity_frame_photo.*
import kotlin.concurrent.thread

class FramePhotoActivity : BasePictureActivity() {
  private lateinit var mAdapter: FramePhotoAdapter
  private lateinit var mBitmap: Bitmap
  private lateinit var mModel: ParamsModel

  override fun getLayoutId(): Int {
    return R.layout.activity_frame_photo
  }

  override fun initViews() {
    // Setup stops here, before the save launcher is registered, whenever loadPictureFromIntent
    // returns true.
    if (loadPictureFromIntent()) return
    registerSaveLauncher()
    // Starts from the model handed in under "Model" (FrameActivity's), else from the defaults.
    mModel = intent.getParcelableExtra("Model") ?: ParamsModel()

    topBar.setTitle("画框")
    topBar.addLeftImageButton(R.mipmap.ic_ps_cancel, R.id.top_bar_left_image)
        .setOnClickListener { finish() }
    topBar.addRightImageButton(R.mipmap.ic_ps_sure, R.id.top_bar_right_image)
        .setOnClickListener { compose() }

    loadBitmap({
      mBitmap = it
      // Posted so that fl_picture has been measured, since its width and height read as zero
      // before layout. Example: a 1000x800 container (ratio 1.25) with a 2000x1000 bitmap (ratio
      // 2) takes the first branch, giving 1000x500.
      fl_picture.post {
        // Fit the picture container to the bitmap's aspect ratio
        val params = fl_picture.layoutParams
        val ratio = mBitmap.width.toFloat() / mBitmap.height
        val frameRatio = fl_picture.width.toFloat() / fl_picture.height
        if (ratio > frameRatio) {
          params.width = fl_picture.width
          params.height = (fl_picture.width / ratio).toInt()
        } else {
          params.width = (ratio * fl_picture.height).toInt()
          params.height = fl_picture.height
        }
        fl_picture.layoutParams = params
        ivBitmap.setImageBitmap(mBitmap)
      }
    }, {
      showErrorTip(topBar, "图片错误")
    })

    // Padding saved by an earlier pass is reapplied only when a side is positive; otherwise the
    // layout's own padding stays.
    if (mModel.paddingV > 0 || mModel.paddingH > 0) {
      fl_picture.setPadding(mModel.paddingH, mModel.paddingV, mModel.paddingH, mModel.paddingV)
    }
    sb_position.progress = mModel.paddingPercentage
    tv_position.text = mModel.paddingPercentage.toString()
    sb_position.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tv_position.text = progress.toString()
        mModel.paddingPercentage = progress
        // The padding follows the bitmap's aspect, so it waits until the bitmap has loaded.
        if (!::mBitmap.isInitialized) return

        // Example: a container 600 high at 40 percent gives paddingV = 600 / 600 * 60 = 60, and a
        // 2000x1000 bitmap then gives paddingH = 60 / 1000 * 2000 = 120. At 100 both paddings are
        // zero.
        mModel.paddingV = (fl_picture.height / 600F * (100 - mModel.paddingPercentage)).toInt()
        mModel.paddingH = (mModel.paddingV * 1F / mBitmap.height * mBitmap.width).toInt()
        fl_picture.setPadding(mModel.paddingH, mModel.paddingV, mModel.paddingH, mModel.paddingV)
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {}
      override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })

    // The background and the 0.3 mask alpha are applied only once a non-empty bg has loaded. The
    // mask colour below is set in every case.
    if (!mModel.bg.isNullOrEmpty()) {
      Glide.with(this).asBitmap().load(mModel.bg).into(object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {}

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
          iv_bg.visibility = View.VISIBLE
          iv_bg.setImageBitmap(ImageUtils.createBgBitmap(context, resource))
          v_mask.alpha = 0.3f
        }
      })
    }
    v_mask.setBackgroundColor(mModel.maskColor)

    mAdapter = FramePhotoAdapter()
    mAdapter.setOnItemClickListener { _, _, position ->
      if (mAdapter.selectedPosition == position) {
        mModel.frame = -1
        mModel.framePosition = -1
        mAdapter.selectPosition(-1)
        frame.visibility = View.GONE
      } else {
        mModel.frame = mAdapter.getItem(position).bigIcon
        mModel.framePosition = position
        mAdapter.selectPosition(position)
        frame.visibility = View.VISIBLE
        frame.setImageResource(mModel.frame)
      }

    }
    recycler_frame_photo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    (recycler_frame_photo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    recycler_frame_photo.adapter = mAdapter

    // Restores a frame chosen earlier, with -1 meaning none.
    if (mModel.framePosition != -1) {
      mAdapter.selectPosition(mModel.framePosition)
      frame.visibility = View.VISIBLE
      frame.setImageResource(mModel.frame)
    }

    showBanner(flContainer, flAd)
  }

  private fun compose() {
    showLoading()
    // The view capture and the file write run on a worker thread. Hiding the loader and launching
    // the next screen go back to the UI thread, and this screen closes once the save screen is
    // launched.
    thread {

      val bitmap = ImageUtils.viewToBitmap(fl_picture)
      val picture = ImageUtils.saveBitmap(context,
          bitmap,
          App.getInstance().cacheTempPath)

      this.runOnUiThread {
        hideLoading()
        saveLauncher.launch(PsSaveActivity.createIntent(context, picture))
        finish()
      }
    }

  }

  companion object IntentBuilder {
    fun createIntent(context: Context?, picture: String, model: ParamsModel): Intent {
      return Intent(context, FramePhotoActivity::class.java).apply {
        putExtra("Picture", picture)
        // "Model" is the key initViews reads the model back from.
        putExtra("Model", model)
      }
    }
  }
}
