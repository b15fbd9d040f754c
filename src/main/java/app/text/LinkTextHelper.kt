package app.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.constraint.ContextResourceUtils
import com.southwesttrains.journeyplanner.R

/**
 * Extension function to set [TextView]'s text with a link icon drawn as part of the TextView.
 *
 * @param textId - The string resource id of the top-level text.
 * @param linkTextId - The string resource id of text which will be linked.
 * @param colorId - A color int resource which will tint the text and icon.
 */
fun TextView.setTextWithLinkIcon(
    @StringRes textId: Int,
    @StringRes linkTextId: Int,
    @ColorRes colorId: Int
) {
    // With no context the whole expression is null, so the TextView's text is cleared rather than
    // left unchanged.
    text = context?.run {
        // Build the SpannableStringBuilder with the top-level text as its base.
        SpannableStringBuilder(getString(textId)).apply {
            // Create a color int from the colorId parameter, and create the span for it.
            val color = getColor(colorId)
            // One span object is reused for the whole link and icon range, so the text and the
            // tinted icon get the same color.
            val colorSpan = ForegroundColorSpan(color)

            // Append a space so the next operation doesn't touch the top-level text.
            val colorStart = length
            // The color range starts at the space, so the separator is tinted but the top-level
            // text before it never is.
            append(" ")

            // Append the linked text with an underline on it.
            val underlineSpan = UnderlineSpan()
            var spanSection = length
            append(getString(linkTextId))
            setSpan(underlineSpan, spanSection, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Append a couple of spaces to allow a gap between the underlined text and the icon.
            append("  ")

            // Grab the drawable to use.
            val drawable = ContextResourceUtils.getTintedDrawable(this@run, R.drawable.ic_web_link, colorId)

            // We only need the icon to be a single character in length, this will be replaced by the icon.
            spanSection = length - 1
            // Only the last of the two appended spaces is replaced by the icon; the first stays as
            // the visible gap after the underlined text.
            setSpan(ImageSpan(drawable), spanSection, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Last step: set the color for the linked text and the icon.
            setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
