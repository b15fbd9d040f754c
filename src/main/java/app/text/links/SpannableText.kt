package app.text.links

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

@Composable
fun SpannableText(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    spanStyleMap: Map<SpanStyle, List<String>>,
    ignoreCase: Boolean = true
) {
    // derivedStateOf reads no state here, and remember has no keys, so spans stay fixed to the
    // first text and map even when those parameters change.
    val spans by remember {
        derivedStateOf { collectSpans(text, spanStyleMap, ignoreCase) }
    }
    Text(
        modifier = modifier,
        style = textStyle,
        text = AnnotatedString(
            text = text,
            spanStyles = spans
        )
    )
}

private fun collectSpans(
    s: String,
    map: Map<SpanStyle, List<String>>,
    ignoreCase: Boolean
): List<AnnotatedString.Range<SpanStyle>> {
    val list = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    // Only the first occurrence of each string is styled. A missing string gives index -1, which
    // makes a range that starts before the text.
    map.forEach { map ->
        map.value.map container@{ containerSpan ->
            val index = s.indexOf(containerSpan, ignoreCase = ignoreCase)
            AnnotatedString.Range(
                item = map.key,
                start = index,
                end = index + containerSpan.length
            )
        }.apply { list.addAll(this) }
    }
    return list
}
