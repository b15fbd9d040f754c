/*
 * Builds the refund reason detail screen as a function over a LazyListScope, adding three items in
 * order: a heading, the reason input and a continue button. Every state object is passed in from
 * outside, so the input item and the button share the same reasonState, flagState and
 * booleanState. Tapping continue hands the current reason text to onContinue.
 */
package app.refund2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.button.ButtonState
import button.PrimaryButton
import button.fullWidthButton
import com.southwesttrains.journeyplanner.R

internal class ReasonDetailLazyContent(
    private val showInput: Boolean,
    private val reasonState: MutableState<TextFieldValue>,
    private val inputLines: Int,
    private val flagState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val booleanState: MutableState<Boolean>,
    private val minLength: Int,
    private val maxLength: Int,
    private val onContinue: (String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(listScope: LazyListScope) {
        listScope.apply {
            item(content = ReasonDetailHeadingItem(showInput))
            item(
                content = ReasonInputItem(
                    showInput,
                    reasonState,
                    inputLines,
                    flagState,
                    textState,
                    booleanState,
                    minLength,
                    maxLength
                )
            )
            item {
                // The button reads both states while it composes, so it updates as they change. It
                // is enabled only when booleanState and flagState are both true; true and false
                // gives DISABLED. The click reads reasonState when tapped, not when composed.
                PrimaryButton(
                    text = stringResource(R.string.continue_label).uppercase(),
                    modifier = Modifier.fullWidthButton(),
                    buttonState = if (booleanState.value && flagState.value) ButtonState.DEFAULT else ButtonState.DISABLED,
                    onClick = { onContinue(reasonState.value.text) }
                )
            }
        }
    }
}
