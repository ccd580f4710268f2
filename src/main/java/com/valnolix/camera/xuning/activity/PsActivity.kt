/*
 * Entry to the editing tools: it shows the picture and a horizontal list of tool icons. A tap
 * opens the tool at the matching position in openTool and passes along the picture path. The
 * matting tool instead gets a downsampled bitmap through the static MattingHolder field before its
 * activity starts. This screen saves nothing itself.
 */
package com.valnolix.camera.xuning.activity

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arg.nsia.ibrzhaoz.R
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.adapter.PsAdapter
import com.valnolix.camera.xuning.image.BitmapUtil
import com.valnolix.camera.xuning.image.MattingHolder
import org.jetbrains.anko.startActivity

/** Editor hub: the picture and the tool list; each tool opens with the picture. */
class PsActivity : BasePictureActivity() {

    private val topBar by lazy { findViewById<QMUITopBarLayout>(R.id.top_bar)!! }

    // The home screen's request codes 2..10 in order, then matting (12).
    private val tools = arrayListOf(R.mipmap.ic_tool_filter, R.mipmap.ic_tool_sticker, R.mipmap.ic_tool_txt,
            R.mipmap.ic_tool_crop, R.mipmap.ic_tool_light, R.mipmap.ic_tool_mosaic, R.mipmap.ic_tool_graffiti,
            R.mipmap.ic_tool_frame, R.mipmap.ic_tool_mask, R.mipmap.ic_tool_matting)

    override fun getLayoutId(): Int = R.layout.activity_ps

    override fun initViews() {
        // Stops before any view is set up when loadPictureFromIntent reports true.
        if (loadPictureFromIntent()) return
        topBar.setTitle("编辑")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        Glide.with(this).load(picturePath).into(findViewById<ImageView>(R.id.image)!!)

        val psAdapter = PsAdapter(tools)
        psAdapter.setOnItemClickListener { _, _, position -> openTool(position) }
        findViewById<RecyclerView>(R.id.recycler_ps)!!.run {
            layoutManager = LinearLayoutManager(this@PsActivity, RecyclerView.HORIZONTAL, false)
            adapter = psAdapter
        }
        psAdapter.addSpacing(8)
        showBanner(findViewById<FrameLayout>(R.id.fl_ad)!!)
    }

    private fun openTool(position: Int) {
        val path = picturePath
        // Positions follow the order of tools. 0 to 8 open the nine tools that take a path, and
        // any other position opens matting, which with ten icons means only position 9.
        when (position) {
            0 -> PsFilterActivity.start(this, path)
            1 -> PsStickerActivity.start(this, path)
            2 -> PsTxtActivity.start(this, path)
            3 -> PsCropActivity.start(this, path)
            4 -> PsVignetteActivity.start(this, path)
            5 -> PsMosaicActivity.start(this, path)
            6 -> PsGraffitiActivity.start(this, path)
            7 -> FrameActivity.start(this, path)
            8 -> MaskActivity.start(this, path)
            else -> {
                // Matting takes its bitmap through MattingHolder, decoded at half the screen size.
                val metrics = resources.displayMetrics
                // The intent below carries no picture, so the holder must be filled before
                // startActivity. On a 1080 x 2400 screen the decode targets 540 x 1200.
                MattingHolder.mattingBitmap = BitmapUtil.decodeSampled(path, metrics.widthPixels / 2, metrics.heightPixels / 2)
                startActivity(Intent(this, MattingActivity::class.java))
            }
        }
    }

    companion object {
        fun start(context: Context?, picture: String) {
            // Other screens open the editor with the picture path under the "Picture" extra, the
            // same key the crop, filter, mosaic, sticker, frame and mask screens use.
            context?.startActivity<PsActivity>("Picture" to picture)
        }
    }
}
