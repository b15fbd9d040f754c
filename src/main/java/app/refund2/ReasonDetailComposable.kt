/*
 * Shows the reason-explanation screen as a lazy column: a heading and, when input is on, a
 * multi-line text field whose text must reach a trimmed minimum length and must not exceed a raw
 * maximum. ReasonDetailComposable creates the four states once and passes them, with the limits
 * and onContinue, to ReasonDetailLazyContent, and the item builders here read and write those same
 * states. Each accepted edit recomputes flagState from the trimmed text and sets or clears the
 * message in textState in the same step.
 */
package app.refund2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

/**
 * Checked against the trimmed text: "  abcd  " has 4 characters after trimming and stays too
 * short.
 */
private const val MIN_LENGTH = 5
/**
 * Checked against the untrimmed text. An edit past it is dropped whole, so pasting 501 characters
 * leaves the previous text in place.
 */
private const val MAX_LENGTH = 500
private const val INPUT_LINES = 5

/**
 * The reason's explanation (a refund's or a change of journey's): the passenger writes why (at least
 * a few characters) and continues with the text.
 */
@Composable
fun ReasonDetailComposable(initialText: String, onContinue: (String) -> Unit) {
    val reasonState = remember { mutableStateOf(TextFieldValue(initialText)) }
    // Seeded from initialText, so a prefilled reason of 5 or more trimmed characters counts as
    // long enough before any edit.
    val flagState = remember { mutableStateOf(initialText.trim().length >= MIN_LENGTH) }
    // Starts empty, so no too-short message shows until the first accepted edit, even when
    // initialText is short.
    val textState = remember { mutableStateOf("") }
    val booleanState = remember { mutableStateOf(true) }
    AppTheme {
        LazyColumn(
            Modifier.fillMaxSize(),
            content = ReasonDetailLazyContent(
                showInput = true,
                reasonState = reasonState,
                inputLines = INPUT_LINES,
                flagState = flagState,
                textState = textState,
                booleanState = booleanState,
                minLength = MIN_LENGTH,
                maxLength = MAX_LENGTH,
                onContinue = onContinue
            )
        )
    }
}

/** The heading (both flows'): what the explanation is for. */
internal fun ReasonDetailHeadingItem(showInput: Boolean): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.refund_reason_detail_title), style = AppTheme.typography.title)
        if (showInput) {
            Text(stringResource(R.string.reason_detail_description), style = AppTheme.typography.body)
        }
    }
}

/**
 * The explanation field: text up to maxLength; flagState tells whether it has at least minLength
 * characters, and textState holds the message shown under the field when it is too short.
 */
internal fun ReasonInputItem(
    showInput: Boolean,
    reasonState: MutableState<TextFieldValue>,
    inputLines: Int,
    flagState: MutableState<Boolean>,
    textState: MutableState<String>,
    booleanState: MutableState<Boolean>,
    minLength: Int,
    maxLength: Int
): @Composable LazyItemScope.() -> Unit = {
    if (showInput) {
        // Resolved during composition because stringResource can only be called there, not inside
        // the onValueChange callback.
        val tooShort = stringResource(R.string.refund_reason_detail_too_short, minLength)
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(
                value = reasonState.value,
                onValueChange = { value ->
                    if (value.text.length <= maxLength) {
                        reasonState.value = value
                        flagState.value = value.text.trim().length >= minLength
                        textState.value = if (flagState.value) "" else tooShort
                    }
                },
                enabled = booleanState.value,
                minLines = inputLines,
                modifier = Modifier.fillMaxWidth()
            )
            if (textState.value.isNotEmpty()) {
                Text(textState.value, style = AppTheme.typography.body, color = AppTheme.colors.error)
            }
        }
    }
}
