// What Kotlin Android Extensions generated for activity_ps_graffiti.xml: one view property per id the activity uses.
package kotlinx.android.synthetic.main.activity_ps_graffiti

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.view.ColorPickerView
import com.valnolix.camera.xuning.view.GraffitiView

/**
 * This layout uses top_bar with an underscore, while other layout packages use topBar.
 */
val Activity.top_bar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.top_bar)!!
/**
 * The returned GraffitiView's getPaintBit stays null until the view has been given a nonzero size.
 */
val Activity.graffiti: GraffitiView get() = findViewById<GraffitiView>(R.id.graffiti)!!
/**
 * color_picker and color_list have the same type but separate ids, and each read runs its own
 * lookup.
 */
val Activity.color_picker: ColorPickerView get() = findViewById<ColorPickerView>(R.id.color_picker)!!
val Activity.color_list: ColorPickerView get() = findViewById<ColorPickerView>(R.id.color_list)!!
val Activity.sb_size: SeekBar get() = findViewById<SeekBar>(R.id.sb_size)!!
val Activity.tv_size: TextView get() = findViewById<TextView>(R.id.tv_size)!!
/**
 * undo here is a text view and differs from GraffitiView.undo(). A click handler on it has to call
 * that method itself.
 */
val Activity.undo: QMUIAlphaTextView get() = findViewById<QMUIAlphaTextView>(R.id.undo)!!
val Activity.brush_group: RadioGroup get() = findViewById<RadioGroup>(R.id.brush_group)!!
/**
 * The same name, fl_picture, also exists in other layout packages, so importing two of them makes
 * it ambiguous.
 */
val Activity.fl_picture: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_picture)!!
val Activity.image: ImageView get() = findViewById<ImageView>(R.id.image)!!
val Activity.alpha_container: FrameLayout get() = findViewById<FrameLayout>(R.id.alpha_container)!!
/**
 * A missing id throws NullPointerException on read, not when the activity is created.
 */
val Activity.picture_container: FrameLayout get() = findViewById<FrameLayout>(R.id.picture_container)!!
