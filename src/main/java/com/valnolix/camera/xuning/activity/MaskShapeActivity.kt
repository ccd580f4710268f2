/*
 * Lets the user choose a mask shape for a picture passed in the intent, previews it on mask_shape,
 * and returns the edited ParamsModel. initViews reads the "Model" extra, builds the top bar,
 * starts loading the bitmap and wires up the horizontal shape list. Once the bitmap arrives,
 * fitMaskToPicture sizes the preview and re-applies any earlier choice. mModel is the shared
 * state: list clicks write mask and maskPosition, restoring reads them back, and returnResult
 * hands the model to the caller.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import arg.nsia.ibrzhaoz.R
import com.valnolix.camera.xuning.adapter.MaskShapeAdapter
import com.valnolix.camera.xuning.entity.ParamsModel
import kotlinx.android.synthetic.main.activity_mask_shape.*

class MaskShapeActivity : BasePictureActivity(){
    // Copy of the caller's parameters; its mask and maskPosition are either both -1 (no shape) or
    // both set from a list item.
    private lateinit var mModel : ParamsModel
    private lateinit var mAdapter : MaskShapeAdapter

    // Confirm path: the edited model goes back with result code 1, while cancel finishes without
    // setting a result.
    private fun returnResult(){
        setResult(1,Intent().apply { putExtra("Model",mModel) })
        finish()
    }

    // Fits the mask view inside fl_picture while keeping the bitmap's aspect ratio
    private fun fitMaskToPicture(b : Bitmap){
        // Deferred until fl_picture has been laid out, so its width and height are real; this also
        // makes it run after initViews has assigned mAdapter.
        fl_picture.post(object  : Runnable{

            override fun run() {
                val view = mask_shape
                val lp = view.layoutParams

                val iw = b.width.toFloat()
                val ih = b.height.toFloat()
                val scale = iw / ih
                val ls = fl_picture.width.toFloat() / fl_picture.height.toFloat()
                // Example: a 1200x800 bitmap (scale 1.5) in a 1000x1000 frame (ratio 1.0) takes
                // this branch and becomes 1000x666. A 600x900 bitmap (scale 0.667) takes the else
                // branch and becomes 666x1000.
                if (scale > ls) {
                    lp.width = fl_picture.width
                    lp.height = (fl_picture.width / scale).toInt()
                } else {
                    lp.width = (scale * fl_picture.height).toInt()
                    lp.height = fl_picture.height
                }

                view.layoutParams = lp
                view.setImageBitmap(b)

                // Posted again so the restored selection and mask are applied after the resized
                // view has been laid out.
                view.post(object : Runnable{
                    override fun run() {
                        if (mModel.maskPosition != -1){
                            mAdapter.selectPosition(mModel.maskPosition)
                            mask_shape.setMaskShape(BitmapFactory.decodeResource(resources, mModel.mask))
                        }
                    }
                })
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mask_shape
    }

    override fun initViews() {
        // When loadPictureFromIntent() reports true, setup stops here and none of the views below
        // are initialized.
        if (loadPictureFromIntent()) {
            return
        }

        val param = intent.getParcelableExtra<ParamsModel>("Model")
        if (param == null){
            finish()
            return
        }
        mModel = param

        topBar.setTitle("\u56fe\u5f62")
        topBar.addLeftImageButton(R.mipmap.ic_ps_cancel,R.id.top_bar_left_image).setOnClickListener {
            finish()
        }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure,R.id.top_bar_right_image).setOnClickListener {
            returnResult()
        }

        loadBitmap({bitmap -> fitMaskToPicture(bitmap)},{
            showErrorTip(topBar, "\u56fe\u7247\u9519\u8bef")
        })

        mAdapter = MaskShapeAdapter()
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.selectedPosition == position){
                mModel.mask = -1
                mModel.maskPosition = -1
                mAdapter.selectPosition(-1)
                mask_shape.setMaskShape(null)

            }else {
                // The item's checkIcon resource id is stored as the mask and decoded into a bitmap
                // for the preview.
                mModel.mask = mAdapter.getItem(position).checkIcon
                mModel.maskPosition = position
                mAdapter.selectPosition(mModel.maskPosition)
                mask_shape.setMaskShape(BitmapFactory.decodeResource(resources, mModel.mask))
            }
        }
        recycler_mask_shape.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        (recycler_mask_shape.itemAnimator as SimpleItemAnimator)
            .setSupportsChangeAnimations(false)
        recycler_mask_shape.adapter = mAdapter

        showBanner(bannerView, bannerView2)
    }

    companion object {
        /**
         * "Model" is read back by initViews, and a missing model makes the activity finish at
         * once.
         */
        fun newIntent(context: Context?, picture: String, model: ParamsModel): Intent {
            return Intent(context, MaskShapeActivity::class.java).apply {
                putExtra("Picture", picture)
                putExtra("Model", model)
            }
        }
    }

}
