// What Kotlin Android Extensions generated for activity_fun_matting.xml: one view property per id the activity uses.
package kotlinx.android.synthetic.main.activity_fun_matting

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.zero.magicshow.widget.MattingView

/**
 * The lookup runs on every read. It throws NullPointerException if the current content view lacks
 * the id.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
/**
 * The layout must hold a MattingView under this id, or reading the property fails with
 * ClassCastException.
 */
val Activity.matting_view: MattingView get() = findViewById<MattingView>(R.id.matting_view)!!
val Activity.recycler_picture_matting: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_picture_matting)!!
/**
 * qib_undo and qib_redo are separate ids, so each returns its own button.
 */
val Activity.qib_undo: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_undo)!!
val Activity.qib_redo: QMUIAlphaImageButton get() = findViewById<QMUIAlphaImageButton>(R.id.qib_redo)!!
/**
 * bannerView and bannerView2 each return their own FrameLayout.
 */
val Activity.bannerView: FrameLayout get() = findViewById<FrameLayout>(R.id.bannerView)!!
val Activity.bannerView2: FrameLayout get() = findViewById<FrameLayout>(R.id.bannerView2)!!
