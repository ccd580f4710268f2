// What Kotlin Android Extensions generated for activity_space_canvas.xml: one view property per id the activity uses.
package kotlinx.android.synthetic.main.activity_space_canvas

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import arg.nsia.ibrzhaoz.R
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.valnolix.camera.xuning.view.ColorPickerView

/**
 * Each property runs findViewById on every read and throws NullPointerException through !! when
 * the current layout lacks the id.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.fl_container: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_container)!!
val Activity.fl_picture: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_picture)!!
val Activity.frame: ImageView get() = findViewById<ImageView>(R.id.frame)!!
val Activity.v_mask: View get() = findViewById<View>(R.id.v_mask)!!
/**
 * color_picker and color_list have the same names in the graffiti layout package, so importing
 * both packages makes them ambiguous.
 */
val Activity.color_picker: ColorPickerView get() = findViewById<ColorPickerView>(R.id.color_picker)!!
val Activity.color_list: ColorPickerView get() = findViewById<ColorPickerView>(R.id.color_list)!!
/**
 * btn_bg is a QMUIAlphaTextView, not a Button, so the layout must hold that class under this id.
 */
val Activity.btn_bg: QMUIAlphaTextView get() = findViewById<QMUIAlphaTextView>(R.id.btn_bg)!!
val Activity.iv_bg: ImageView get() = findViewById<ImageView>(R.id.iv_bg)!!
val Activity.iv_picture: ImageView get() = findViewById<ImageView>(R.id.iv_picture)!!
/**
 * fl_first_panel and fl_second_panel are separate ids, each returning its own FrameLayout.
 */
val Activity.fl_first_panel: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_first_panel)!!
val Activity.fl_second_panel: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_second_panel)!!
