// What Kotlin Android Extensions generated for activity_mask_shape.xml: one view property per id the activity uses.
package kotlinx.android.synthetic.main.activity_mask_shape

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.view.MaskShapeView

/**
 * Each read repeats findViewById. The !! throws NullPointerException when the id is missing from
 * the current layout.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.fl_picture: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_picture)!!
/**
 * Returns the MaskShapeView whose setMaskShape cuts the shown picture to a shape. Keep it in a
 * local when it is used many times.
 */
val Activity.mask_shape: MaskShapeView get() = findViewById<MaskShapeView>(R.id.mask_shape)!!
val Activity.recycler_mask_shape: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_mask_shape)!!
val Activity.bannerView: FrameLayout get() = findViewById<FrameLayout>(R.id.bannerView)!!
val Activity.bannerView2: FrameLayout get() = findViewById<FrameLayout>(R.id.bannerView2)!!
