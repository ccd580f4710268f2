// What Kotlin Android Extensions generated for activity_jigsaw_model.xml: one view property per id the activity uses.
package kotlinx.android.synthetic.main.activity_jigsaw_model

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.recycler_jigsaw: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_jigsaw)!!
val Activity.flContainer: FrameLayout get() = findViewById<FrameLayout>(R.id.flContainer)!!
val Activity.flAd: FrameLayout get() = findViewById<FrameLayout>(R.id.flAd)!!
