/*
 * Runs a cut-out editor on the bitmap held in MattingHolder.mattingBitmap, and finishes at once if
 * that bitmap is null. Tools come from a horizontal list: type -1 selects the paint brush, -2 the
 * eraser, and any other type sets the paint size. updateUndoRedo syncs the undo and redo buttons
 * after every tool change, button press and view action. On save confirmation, the cut-out is
 * flattened onto white, stored back in MattingHolder and written to disk on a worker thread before
 * the activity closes.
 */
package com.valnolix.camera.xuning.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import arg.nsia.ibrzhaoz.R
import com.valnolix.camera.xuning.App
import com.valnolix.camera.xuning.base.BaseActivity
import com.valnolix.camera.xuning.image.ImageUtils
import com.valnolix.camera.xuning.image.MattingHolder
import com.zero.magicshow.adapter.MattingAdapter
import com.zero.magicshow.model.MattingModel
import kotlinx.android.synthetic.main.activity_fun_matting.*
import kotlin.concurrent.thread

class MattingActivity : BaseActivity(){

    private lateinit var mattingAdapter: MattingAdapter
    /**
     * Type of the most recently selected tool; it stays -1 until the first selection.
     */
    private var selectedStatus = -1

    private fun updateUndoRedo(){
        // Both buttons mirror the view's history, so this must run after every change to
        // matting_view.
        qib_undo.isEnabled = matting_view.canUndo()
        qib_redo.isEnabled = matting_view.canRedo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fun_matting
    }

    override fun initViews() {
        if (MattingHolder.mattingBitmap == null){
            finish()
            return
        }

        topBar.setTitle("\u62a0\u56fe")
        topBar.addLeftBackImageButton().setOnClickListener {
            doOnBackPressed()
        }
        topBar.addRightImageButton(R.mipmap.ic_ps_sure,R.id.top_bar_right_image).setOnClickListener {
            showSaveConfirm()
        }

        mattingAdapter = MattingAdapter()
        mattingAdapter.setSelectedColor(Color.WHITE)
        mattingAdapter.setNormalColor(Color.GRAY)
        mattingAdapter.setOnItemSelectListener(object : MattingAdapter.OnItemSelectListener{
            override fun onItemSelect(model: MattingModel) {
                selectedStatus = model.type
                // The item's type doubles as the brush size whenever it is neither -1 nor -2.
                when(model.type){
                    -1 -> matting_view.usePaint()

                    -2 ->  matting_view.useEraser()
                    else->  matting_view.setPaintSize(model.type)
                }
                updateUndoRedo()
            }
        })
        recycler_picture_matting.setLayoutManager(LinearLayoutManager(this@MattingActivity, RecyclerView.HORIZONTAL,false))
        (recycler_picture_matting.itemAnimator as SimpleItemAnimator)
            .setSupportsChangeAnimations(false)
        recycler_picture_matting.adapter = mattingAdapter

        qib_undo.setOnClickListener {
            matting_view.undo()
            updateUndoRedo()
        }
        qib_redo.setOnClickListener {
            matting_view.redo()
            updateUndoRedo()
        }

        updateUndoRedo()
        // The holder's bitmap was checked to be non-null at the top of initViews.
        matting_view.setSourceBitmap(MattingHolder.mattingBitmap)
        matting_view.setOnActionListener({
            updateUndoRedo()
        })

        showBanner(bannerView,bannerView2)

        // Preselects a tool according to the "Type" extra; other values leave the view untouched
        topBar.postDelayed({
            when(intent.getIntExtra("Type",0)){
                // Type 0 selects list position 1; type 1 first applies the size of the third model
                // and selects position 2. Both cases then fall through to usePaint().
                0 ->  mattingAdapter.setSelectedPosition(1)

                1 -> {
                    matting_view.setPaintSize(MattingModel.getModels()[2].type)
                    mattingAdapter.setSelectedPosition(2)
                }

                else -> return@postDelayed
            }
            matting_view.usePaint()
        },500)

    }

    override fun onSaveConfirmed() {
        super.onSaveConfirmed()
        // Posted to the view's queue, so the body runs on the UI thread after super.onSaveConfirmed()
        // returns.
        topBar.post {
            // Without a drawn area nothing is saved and the activity stays open, showing an error
            // tip.
            if(matting_view.hasMattingArea()) {
                showLoading("\u6b63\u5728\u4fdd\u5b58...")
                val mat = matting_view.mattingImage
                // Flattens the cut-out onto a white background
                val newBit = Bitmap.createBitmap(mat.width, mat.height, Bitmap.Config.ARGB_8888)
                val cv = Canvas(newBit)
                cv.drawColor(Color.WHITE)
                cv.drawBitmap(mat, 0F, 0F, null)
                // Replaces the shared bitmap so the file write below, and any later reader of
                // MattingHolder, see the flattened version.
                MattingHolder.mattingBitmap = newBit

                // The disk write happens off the UI thread; hiding the loading state, the toast
                // and finish() are sent back to the UI thread once it completes.
                thread {
                    ImageUtils.saveBitmap(this, MattingHolder.mattingBitmap, App.getInstance().imagePath)
                    runOnUiThread {
                        hideLoading()
                        Toast.makeText(this, "\u4fdd\u5b58\u6210\u529f~", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }


            }else{
                showErrorTip(topBar, "\u8bf7\u5148\u7ed8\u5236\u62a0\u56fe\u533a\u57df")
            }
        }
    }

    override fun onDestroy() {
        // Releases the view's resources before the base class tears the activity down.
        matting_view.release()
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        // The first back press after edits only resets the view and clears the list selection;
        // because the view is then unedited, a second press leaves.
        if(matting_view.isUnedited()){
            super.doOnBackPressed()
        }else{
            mattingAdapter.setSelectedPosition(-1)
            matting_view.reset()
            updateUndoRedo()
        }
    }
}
