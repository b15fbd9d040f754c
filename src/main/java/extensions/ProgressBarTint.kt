/*
 * Adds a ProgressBar extension that colours its indeterminate drawable with a tint.
 */
package extensions

import android.graphics.PorterDuff
import android.widget.ProgressBar

fun ProgressBar.tintProgressBar(colour: Int) {
    indeterminateDrawable.setColorFilter(colour, PorterDuff.Mode.SRC_IN)
}
