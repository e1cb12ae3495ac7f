/*
 * Stand-in for the view accessors Kotlin Android Extensions would generate for layout
 * activity_doodle (the plugin does not run with this Kotlin): one findViewById each.
 */
package kotlinx.android.synthetic.main.activity_doodle

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import anime.aeawi.dongman.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each access runs findViewById again in this stub, whereas Kotlin Android Extensions caches the
 * views it finds for each activity.
 */
val Activity.qtb_top: QMUITopBarLayout get() = findViewById(R.id.qtb_top)
val Activity.qib_save: Button get() = findViewById(R.id.qib_save)
val Activity.qib_shape: Button get() = findViewById(R.id.qib_shape)
val Activity.qib_tab1: Button get() = findViewById(R.id.qib_tab1)
val Activity.qib_tab3: Button get() = findViewById(R.id.qib_tab3)
val Activity.qriv_paint_color: View get() = findViewById(R.id.qriv_paint_color)
val Activity.ll_paint: LinearLayout get() = findViewById(R.id.ll_paint)
val Activity.ll_rubber: LinearLayout get() = findViewById(R.id.ll_rubber)
val Activity.sb_paint: SeekBar get() = findViewById(R.id.sb_paint)
val Activity.sb_rubber: SeekBar get() = findViewById(R.id.sb_rubber)
val Activity.tv_paint_size: TextView get() = findViewById(R.id.tv_paint_size)
val Activity.tv_rubber_size: TextView get() = findViewById(R.id.tv_rubber_size)
val Activity.fl_container: FrameLayout get() = findViewById(R.id.fl_container)
val Activity.fl_drawing_board: FrameLayout get() = findViewById(R.id.fl_drawing_board)
