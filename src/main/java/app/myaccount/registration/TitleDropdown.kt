package app.myaccount.registration

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.southwesttrains.journeyplanner.R

/** The title field's choices: a tap lists them, and the one chosen becomes the field's text. */
internal fun TextView.setOptions(options: List<String>, onSelected: () -> Unit) {
    setOnClickListener {
        AlertDialog.Builder(context)
            .setTitle(R.string.register_title_picker)
            .setItems(options.toTypedArray()) { _, which ->
                text = options[which]
                onSelected()
            }
            .show()
    }
}
