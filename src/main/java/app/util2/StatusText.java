package app.util2;

import java.util.Locale;

/**
 * Display text for a train status code the backend sends ("CANCELLED", "DELAYED", ...): the word
 * in sentence case, with underscores read as spaces.
 */
public final class StatusText {

    private StatusText() {
    }

    public static String getStatusText(String status) {
        if (status == null || status.isEmpty()) {
            return "";
        }
        String words = status.replace('_', ' ').toLowerCase(Locale.UK);
        return words.substring(0, 1).toUpperCase(Locale.UK) + words.substring(1);
    }

    /** The lines one under another, as a ticket's terms are shown. */
    public static String join(java.util.List<String> lines) {
        return android.text.TextUtils.join("\n", lines);
    }

    /**
     * Backend text with HTML markup (links, bold) as styled text, as the legacy ticket-details rows
     * show it; spannable, so a row can restyle its links (they respond to taps through the row's
     * LinkMovementMethod).
     */
    public static CharSequence format(String text) {
        return new android.text.SpannableString(androidx.core.text.HtmlCompat.fromHtml(orEmpty(text),
                androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /** The text, or "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
