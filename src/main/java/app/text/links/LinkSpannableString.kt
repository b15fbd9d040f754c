/*
 * Finds web, email and phone links in plain text by letting Linkify mark up a spannable string
 * whose setSpan and removeSpan calls are mirrored into a private list. A second Linkify pass adds
 * links for numbers matching an extra phone pattern. After both passes, the URL spans left in that
 * list become LinkInfo values with their offsets.
 */
package app.text.links

import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import java.util.regex.Pattern

internal class LinkSpannableString(source: CharSequence) : SpannableString(source) {

    companion object LinkFinder {
        fun findLinks(text: String): List<LinkInfo> {
            val spannable = LinkSpannableString(text)
            Linkify.addLinks(
                spannable,
                Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
            )

            // Also link phone numbers matching this pattern
            val phonePattern = Pattern.compile(
                "(((\\+44)? ?(\\(0\\))? ?)|(0))( ?[0-9]{3,4}){3}"
            )
            val scheme = "tel:"
            Linkify.addLinks(spannable, phonePattern, scheme)

            return spannable.collectLinks()
        }
    }

    /**
     * Must match the real spans: setSpan adds an entry and removeSpan drops it.
     */
    private val spans = mutableListOf<Data>()

    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        spans.removeAll { it.what == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        super.setSpan(what, start, end, flags)
        spans.add(Data(what, start, end))
    }

    /**
     * Keeps only URLSpan entries, in the order they were set.
     */
    private fun collectLinks(): List<LinkInfo> {
        return spans
            .filter { it.what is URLSpan }
            .map {
                LinkInfo(
                    url = (it.what as URLSpan).url,
                    start = it.start,
                    end = it.end
                )
            }
    }
}
