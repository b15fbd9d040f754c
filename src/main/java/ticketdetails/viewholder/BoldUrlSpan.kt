/*
 * Provides a link span whose text is drawn in bold.
 */
package ticketdetails.viewholder

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan

//URLSpan drawn with a bold typeface.
class BoldUrlSpan(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // This runs first so the link colour and underline are set, and the bold typeface is then
        // added on top.
        super.updateDrawState(ds)
        ds.typeface = Typeface.DEFAULT_BOLD
    }
}
