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
    // derivedStateOf reads no state here, so remember is keyed on the parameters to recompute
    // spans whenever the text, map or case setting changes.
    val spans by remember(text, spanStyleMap, ignoreCase) {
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
    // Only the first occurrence of each string is styled. A string missing from the text is
    // skipped.
    map.forEach { map ->
        map.value.mapNotNull container@{ containerSpan ->
            val index = s.indexOf(containerSpan, ignoreCase = ignoreCase)
            if (index < 0) return@container null
            AnnotatedString.Range(
                item = map.key,
                start = index,
                end = index + containerSpan.length
            )
        }.apply { list.addAll(this) }
    }
    return list
}
