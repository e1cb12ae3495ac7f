/*
 * Stand-in for the view accessors Kotlin Android Extensions would generate for layout
 * dialog_model (the plugin does not run with this Kotlin): one findViewById each.
 */
package kotlinx.android.synthetic.main.dialog_model

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import anime.aeawi.dongman.R
import android.widget.Button

val Dialog.qib_close_dialog: Button get() = findViewById(R.id.qib_close_dialog)
val Dialog.recycler_model: RecyclerView get() = findViewById(R.id.recycler_model)
