package counter.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.n0_2

import b0.u1_2

import com.southwesttrains.journeyplanner.R

import divider.ListDivider

import listitem.ContentListItem
import listitem.TextListItem

import r0.g_2

import t.c0_2
import t.m0_2

import ui.typography.AppTheme

import w0.d0_2

import z.w_2

@Composable
fun CounterListItem(
  text: String,
  modifier: g_2 = g_2.K,
  value: Int = 0,
  max: Int = 0,
  enabled: Boolean = true,
  onValueChange: (Int) -> Unit = {},
) {
  ContentListItem(
    text,
    modifier,
    showDivider = true,
  ) {
    Counter(
      value = value,
      max = max,
      enabled = enabled,
      onValueChange = onValueChange,
    )
  }
}

@Composable
fun PickDateListItem(
  text: String,
  isSet: Boolean = false,
  textColor: d0_2 = AppTheme.colors.textPrimary,
  onClick: () -> Unit = {},
) {
  // When the date is not set, the value column is empty and only the title shows.
  val displayValue = when (isSet) {
    true -> p1.f_2.c(R.string.edit_journey_change_text)
    false -> ""
  }

  val valueTextStyle = when (isSet) {
    true -> AppTheme.typography.emphasis
    false -> AppTheme.typography.regular
  }

  val accentColor = AppTheme.colors.accent

  TextListItem(
    text,
    displayValue,
    showDivider = true,
    titleColor = textColor,
    titleStyle = valueTextStyle,
    descriptionColor = accentColor,
    onClick = onClick,
  )
}

@Composable
fun PromoCodeInputListItem(
  value: String,
  modifier: g_2 = g_2.K,
  showDivider: Boolean = true,
  focusRequested: Boolean = false,
  onFocusChanged: (Boolean) -> Unit = {},
  onTextChanged: (String) -> Unit = {},
) {
  // Focus is cleared through the platform focus manager, so turning focusRequested off drops focus
  // from whatever field holds it, not only this one.
  val focusManager = n0_2.f().current
  // Kept across recompositions so the effect and the field modifier refer to the same requester; a
  // new one each pass would detach the focus request.
  val focusRequester = remember { u0.t_2() }
  val focusProtocol = remember { w.g_2.a() }
  val coroutineScope = rememberCoroutineScope()

  // Requests focus on the field when asked to, otherwise clears the current focus
  g0.d0_2.e(focusRequested) {
    if (focusRequested) {
      focusRequester.e()
    } else {
      focusManager.b()
    }
  }

  u1_2.a(
    w.g_2.b(
      c0_2.k(
        p.e_2.d(modifier, AppTheme.colors.background),
        AppTheme.spacing.medium,
      ),
      focusProtocol,
    ),
  ) {
    Column {
      Row(
        modifier = m0_2.n(
          m0_2.o(g_2.K, p1.d_2.a(R.dimen.v2_list_item_small_minimum_height)),
        ),
        horizontalArrangement = t.c_2.a.b(),
        verticalAlignment = r0.b_2.a.i(),
      ) {
        val textStyle = AppTheme.typography.emphasis.c(AppTheme.colors.textPrimary)

        val focusLaunchHandler = FocusLaunchHandler(coroutineScope, focusProtocol)
        val textFieldModifier = u0.e_2.b(
          m0_2.n(u0.v_2.a(g_2.K, focusRequester)),
          focusLaunchHandler,
        )
        val imeKeyboardOptions = w_2.e.a().c(
          capitalization = y1.s_2.a.a(),
          keyboardType = y1.t_2.a.h(),
          imeAction = y1.m_2.b.b(),
        )
        // Rebuilt only when onFocusChanged changes, so the keyboard action always calls the
        // current callback without allocating a handler on each pass.
        val dismissHandler = remember(onFocusChanged) { DismissHandler(onFocusChanged) }
        val imeOptions = z.v_2(dismissHandler)
        // Keyed on onTextChanged for the same reason: edits go to the latest callback.
        val textForwardHandler = remember(onTextChanged) { TextForwardHandler(onTextChanged) }

        z.b_2.a(
          value,
          textForwardHandler,
          textFieldModifier,
          textStyle = textStyle,
          keyboardOptions = imeKeyboardOptions,
          keyboardActions = imeOptions,
          singleLine = true,
        )
      }

      // The divider sits inside the padded container, so it is inset by the medium spacing.
      if (showDivider) {
        ListDivider()
      }
    }
  }
}
