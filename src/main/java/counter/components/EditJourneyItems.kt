/*
 * Builds the list rows used when editing a journey: a row with a counter, a row that opens a date
 * picker, and a row for typing a promo code. Each row is drawn with ListItem or a padded Surface
 * and reports user input through callbacks, so callers own the state. The promo code row also
 * takes its focus state from the caller.
 */
package counter.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.southwesttrains.journeyplanner.R

import gallania.dividers.DividerThin

import app.listitem.ListItem

import androidx.compose.ui.Modifier

import ui.typography.AppTheme

/**
 * Places a CounterWidget as the trailing content of a ListItem with a divider, forwarding value,
 * enabled and every change through onValueChange.
 */
@Composable
fun CounterListItem(
  text: String,
  modifier: Modifier = Modifier,
  value: Int = 0,
  max: Int = 0,
  enabled: Boolean = true,
  onValueChange: (Int) -> Unit = {},
) {
  ListItem(
    text,
    modifier,
    divider = true,
  ) {
    CounterWidget(
      value = value,
      minValue = max,
      enabled = enabled,
      onValueChange = onValueChange,
    )
  }
}

@Composable
fun PickDateListItem(
  text: String,
  isSet: Boolean = false,
  textColor: Color = AppTheme.colors.textPrimary,
  onClick: () -> Unit = {},
) {
  // When no date is set, the trailing text is empty, so the row shows only its label.
  val displayValue = when (isSet) {
    true -> stringResource(R.string.edit_journey_change_text)
    false -> ""
  }

  // The emphasis style is passed to ListItem for the row's label, while the trailing text always
  // uses the accent color.
  val valueTextStyle = when (isSet) {
    true -> AppTheme.typography.emphasis
    false -> AppTheme.typography.regular
  }

  val accentColor = AppTheme.colors.accent

  ListItem(
    text,
    color = textColor,
    textStyle = valueTextStyle,
    onClick = onClick,
    divider = true,
  ) {
    Text(text = displayValue, color = accentColor)
  }
}

@Composable
fun PromoCodeInputListItem(
  value: String,
  modifier: Modifier = Modifier,
  showDivider: Boolean = true,
  focusRequested: Boolean = false,
  onFocusChanged: (Boolean) -> Unit = {},
  onTextChanged: (String) -> Unit = {},
) {
  val focusManager = LocalFocusManager.current
  // Both requesters are remembered so the same instances stay attached to the field and surface
  // across recompositions.
  val focusRequester = remember { FocusRequester() }
  val focusProtocol = remember { BringIntoViewRequester() }
  val coroutineScope = rememberCoroutineScope()

  // Requests focus on the field when asked to, otherwise clears the current focus
  LaunchedEffect(focusRequested) {
    // The effect reruns only when focusRequested changes, so on first composition with false it
    // clears whatever focus the screen already had.
    if (focusRequested) {
      focusRequester.requestFocus()
    } else {
      focusManager.clearFocus()
    }
  }

  // The bring-into-view requester sits on the padded Surface, so the region it covers is the whole
  // row, divider included; it is handed with the coroutine scope to FocusLaunchHandler below.
  Surface(
    modifier
      .background(AppTheme.colors.background)
      .padding(AppTheme.spacing.medium)
      .bringIntoViewRequester(focusProtocol),
  ) {
    Column {
      Row(
        modifier = Modifier
          .height(dimensionResource(R.dimen.v2_list_item_small_minimum_height))
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        val textStyle = AppTheme.typography.emphasis.copy(color = AppTheme.colors.textPrimary)

        val focusLaunchHandler = FocusLaunchHandler(coroutineScope, focusProtocol)
        val textFieldModifier = Modifier
          .focusRequester(focusRequester)
          .fillMaxWidth()
          .onFocusChanged(focusLaunchHandler)
        // Characters capitalization asks the keyboard for capitals but leaves typed text
        // unchanged; the Done key is routed to dismissHandler through KeyboardActions.
        val imeKeyboardOptions = KeyboardOptions.Default.copy(
          capitalization = KeyboardCapitalization.Characters,
          keyboardType = KeyboardType.Text,
          imeAction = ImeAction.Done,
        )
        // Keyed on the callback, so a new handler is built only when the caller passes a different
        // lambda.
        val dismissHandler = remember(onFocusChanged) { DismissHandler(onFocusChanged) }
        val imeOptions = KeyboardActions(dismissHandler)
        val textForwardHandler = remember(onTextChanged) { TextForwardHandler(onTextChanged) }

        // The field is controlled: it shows only the value the caller passes back after
        // textForwardHandler reports a change.
        BasicTextField(
          value,
          textForwardHandler,
          textFieldModifier,
          textStyle = textStyle,
          keyboardOptions = imeKeyboardOptions,
          keyboardActions = imeOptions,
          singleLine = true,
        )
      }

      if (showDivider) {
        DividerThin()
      }
    }
  }
}
