// What Kotlin Android Extensions generated for activity_frame_photo.xml: one view property per id the activity uses.
package kotlinx.android.synthetic.main.activity_frame_photo

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each access calls findViewById again on the activity's current content view, and nothing is
 * cached. The !! throws NullPointerException when the id is absent, for example before
 * setContentView or in an activity using another layout.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.fl_picture: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_picture)!!
/**
 * A view of another class under this id fails with ClassCastException when the property is read.
 */
val Activity.ivBitmap: ImageView get() = findViewById<ImageView>(R.id.ivBitmap)!!
val Activity.sb_position: SeekBar get() = findViewById<SeekBar>(R.id.sb_position)!!
val Activity.tv_position: TextView get() = findViewById<TextView>(R.id.tv_position)!!
val Activity.iv_bg: ImageView get() = findViewById<ImageView>(R.id.iv_bg)!!
/**
 * v_mask is typed as plain View, so only View members can be used without a cast.
 */
val Activity.v_mask: View get() = findViewById<View>(R.id.v_mask)!!
val Activity.frame: ImageView get() = findViewById<ImageView>(R.id.frame)!!
val Activity.recycler_frame_photo: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_frame_photo)!!
/**
 * topBar, flContainer and flAd have the same names in other layout packages, so importing two of
 * these packages makes them ambiguous.
 */
val Activity.flContainer: FrameLayout get() = findViewById<FrameLayout>(R.id.flContainer)!!
val Activity.flAd: FrameLayout get() = findViewById<FrameLayout>(R.id.flAd)!!
