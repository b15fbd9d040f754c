/*
 * Shows text with its web, email and phone links underlined in the link color, and opens a tapped
 * link through the platform URI handler. The links come from LinkSpannableString. Each link gets a
 * style and a string annotation holding its URL over the same range, so the click handler can look
 * up the annotation at the tapped offset.
 */
package app.text.links

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import ui.typography.AppTheme

@Composable
fun LinkifyText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    color: Color = AppTheme.colors.link
) {
    val uriHandler = LocalUriHandler.current

    // Find the web, email and phone links in the text
    val links = LinkSpannableString.LinkFinder.findLinks(text)

    val annotatedString = buildAnnotatedString {
        append(text)
        links.forEach { link ->
            addStyle(
                style = SpanStyle(
                    color = color,
                    textDecoration = TextDecoration.Underline
                ),
                start = link.start,
                end = link.end
            )
            addStringAnnotation(
                tag = "tag",
                annotation = link.url,
                start = link.start,
                end = link.end
            )
        }
    }

    // A tap outside every link finds no annotation and does nothing. If several annotations cover
    // the offset, only the first one returned is opened.
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = {
            annotatedString
                .getStringAnnotations(start = it, end = it)
                .firstOrNull()?.let { range ->
                    uriHandler.openUri(range.item)
                }
        }
    )
}
