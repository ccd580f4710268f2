/*
 * Lets the user pick a puzzle layout from a three-column grid, then opens the media picker for
 * exactly as many images as the layout has areas. Once images are picked, it passes the layout
 * type, area count, theme and images to JigsawActivity. The three values live in locals shared by
 * the next-button listener, which sets them before launching, and the picker callback, which reads
 * them when the result arrives.
 */
package com.valnolix.camera.xuning.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import arg.nsia.ibrzhaoz.R
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.valnolix.camera.xuning.adapter.JigsawAdapter
import com.valnolix.camera.xuning.base.BaseActivity
import com.valnolix.spell.puzzleplug.layout.slant.NumberSlantLayout
import com.valnolix.spell.puzzleplug.layout.straight.NumberStraightLayout
import com.valnolix.spell.puzzleplug.slant.SlantPuzzleLayout
import kotlinx.android.synthetic.main.activity_jigsaw_model.*

class JigsawModelActivity : BaseActivity() {
  private lateinit var mAdapter: JigsawAdapter

  override fun getLayoutId(): Int {
    return R.layout.activity_jigsaw_model
  }

  override fun initViews() {
    topBar.setTitle("拼图")
    topBar.addLeftBackImageButton()
        .setOnClickListener { finish() }
    var type = -1
    var area = -1
    var theme = -1
    // Registered inside initViews because the Activity Result API requires registration before the
    // activity starts. A result is acted on only when isPicker is true.
    val launcher = this.registerForActivityResult(MediaPickerContract()) { result ->
      if (result.isPicker()) {
        val list = result.getData()
        JigsawActivity.start(this@JigsawModelActivity, type, area, theme, list)
        finish()
      }
    }
    topBar.addRightTextButton("下一步", R.id.top_bar_right_text).setOnClickListener {
      val layout = mAdapter.getSelectedItem()
      if (layout == null) {
        showErrorTip(topBar, "请先选择模板")
        return@setOnClickListener
      }
      // Reset on every tap, so a layout that is neither numbered kind sends -1.
      theme = -1
      if (layout is NumberSlantLayout) {
        theme = layout.theme
      } else if (layout is NumberStraightLayout) {
        theme = layout.theme
      }
      // 0 marks a slant layout and 1 any other.
      type = if (layout is SlantPuzzleLayout) 0 else 1
      area = layout.areaCount
      // Equal min and max force the picked count to match the layout's area count.
      launcher.launch(MediaPickerParameter().min(area).max(area))
    }

    // Adapter setup is deferred until the recycler's queued post runs.
    recycler_jigsaw.post {
      mAdapter = JigsawAdapter()
      mAdapter.setOnItemClickListener { _, _, position ->
        mAdapter.selectPosition(position)
      }
      recycler_jigsaw.layoutManager = GridLayoutManager(this, 3)
      (recycler_jigsaw.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
      recycler_jigsaw.adapter = mAdapter
    }

    showBanner(flContainer, flAd)
  }
}
