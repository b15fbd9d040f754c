/*
 * Builds list-header rows in Compose around one configurable row, subHeaderLarge, which draws an
 * optional checkbox or radio button, a weighted text column of up to three lines, and an optional
 * trailing slot. The action, pay and two-column variants only fill that trailing slot, and
 * previewHeader stacks them with thin dividers between. Row clicks come from
 * subHeaderLargeModifier, which turns the whole padded row into one click target whenever a check
 * or click handler is passed. Selection state is never held inside these rows: callers pass
 * checked and write back whatever value onCheckedChange reports.
 */
package app.dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ui.typography.AppTheme
import app.res.style.StyleIds
import app.compose.modifiers.clickableRipple
import gallania.dividers.DividerThin

/**
 * Shows each header variant built from one InfoMessage, sharing a single saved flag.
 */
@Composable
fun previewHeader(
    variation: InfoMessage
) {

    // One flag drives both the radio row and the checkbox row, so toggling either one flips both.
    // It starts from isCancellable and survives recreation through rememberSaveable.
    val check = rememberSaveable { mutableStateOf(variation.isCancellable) }

    Column {
        subHeaderLarge(variation.text, textStyle = AppTheme.typography.title)
        DividerThin()
        subHeaderLarge(variation.text, textStyle = AppTheme.typography.header)
        DividerThin()

        // The arguments are positional, so variation.title becomes the subText and isDestructive
        // becomes isSubTextHighlighted.
        actionSubHeaderLarge(
            SelectionType.RADIOBUTTON,
            check.value,
            {
                check.value = it
            },
            variation.text,
            variation.title,
            variation.isDestructive,
            "Action"
        )
        DividerThin()
        paySubHeaderLarge(
            SelectionType.CHECKBOX,
            check.value,
            {
                check.value = it
            },
            variation.text,
            variation.title,
            variation.isDestructive,
            "\u00a316.00"
        )
        DividerThin()
        // The left and right texts each take half the row, because both columns carry weight(1f).
        subHeaderLarge2Columns("Valid from", "Thu, 24 Feb 2021", "Expires", "Fri, 27 Mar 2021")
    }
}

/**
 * The leading control is chosen by type; NONE draws nothing, so the text column starts at the
 * row's padding.
 */
@Composable
fun subHeaderLarge(
    text: String?,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.title,
    type: SelectionType = SelectionType.NONE,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    subText: String? = null,
    subTextSecondary: String? = null,
    isSubTextHighlighted: Boolean = false,
    isSubTextPrimary: Boolean = true,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null
) {
    // Only checked is passed on as the modifier's enabled value; the click handlers decide whether
    // the row becomes clickable at all.
    val rowModifier = modifier.subHeaderLargeModifier(onCheckedChange, onClick, checked)

    Row(
        rowModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isSubTextPrimary is passed as the control's enabled flag, so a row with
        // secondary-coloured text also has a disabled control.
        when (type) {
            SelectionType.CHECKBOX -> drawCheckbox(
                checked,
                isSubTextPrimary,
                onCheckedChange
            )
            SelectionType.RADIOBUTTON -> drawRadioButton(
                checked,
                isSubTextPrimary,
                onCheckedChange
            )
            else -> {
            }
        }

        Column(
            modifier = Modifier
                .weight(1f)
        ) {

            if (text != null) {
                // isSubTextPrimary picks the main text colour: primaryText when true,
                // secondaryText when false.
                Text(
                    text = text,
                    color = if (isSubTextPrimary) {
                        AppTheme.colors.primaryText
                    } else {
                        AppTheme.colors.secondaryText
                    },
                    style = textStyle,
                )
            }

            if (subText != null) {
                // The colours here are the reverse of the main line: a highlighted subText uses
                // secondaryText and a normal one uses primaryText.
                Text(
                    text = subText,
                    modifier = Modifier.padding(top = 2.dp),
                    style = AppTheme.typography.quaternary.copy(
                        color = if (isSubTextHighlighted) {
                            AppTheme.colors.secondaryText
                        } else {
                            AppTheme.colors.primaryText
                        }
                    )
                )
            }

            if (subTextSecondary != null) {
                Text(
                    text = subTextSecondary,
                    modifier = Modifier.padding(top = 4.dp),
                    style = AppTheme.typography.tertiary.copy(color = AppTheme.colors.secondaryText)
                )
            }
        }

        // trailing runs with the Row as receiver, which lets the slot content call weight and
        // align.
        if (trailing != null) {
            trailing(this)
        }
    }
}

@Composable
fun subHeaderLarge2Columns(
    textLeft: String,
    leftSubText: String? = null,
    textRight: String,
    rightSubText: String? = null
) {
    subHeaderLarge(
        textLeft,
        subText = leftSubText,
        trailing = {
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                // The 16dp top padding applies only when the left side has no subText. For
                // example, "Valid from" with a subText gives 0dp, and without one gives 16dp.
                Text(
                    text = textRight,
                    modifier = Modifier
                        .padding(top = (if (leftSubText != null) 0 else 16).dp),
                    style = AppTheme.typography.title.copy(color = AppTheme.colors.primaryText)
                )
                if (rightSubText != null) {

                    Text(
                        text = rightSubText,
                        modifier = Modifier
                            .padding(top = 2.dp),
                        style = AppTheme.typography.quaternary.copy(color = AppTheme.colors.primaryText)
                    )
                }
            }
        }
    )
}

/**
 * Returns the background and padding chain, with a clickable layer added in front when a handler
 * is present.
 */
private fun Modifier.subHeaderLargeModifier(
    onCheckedChange: ((Boolean) -> Unit)?,
    onClick: (() -> Unit)?,
    enabled: Boolean
): Modifier {
    // composed is needed because AppTheme and remember can only be read inside a composition, and
    // a plain Modifier extension has none.
    return composed {
        return@composed this.let {
            val result = it
                .background(AppTheme.colors.background)
                .padding(
                    start = AppTheme.spacing.medium,
                    top = AppTheme.spacing.medium,
                    end = AppTheme.spacing.medium,
                    bottom = 16.dp
                )
            when {
                // The whole row becomes clickable when a check or click handler is set
                onCheckedChange != null || onClick != null -> {
                    // The chain starts from a fresh Modifier, so clickableRipple sits outside the
                    // background and padding. The click area therefore covers the whole padded
                    // row.
                    Modifier.clickableRipple(
                        remember(onCheckedChange, enabled, onClick) {
                            ToggleCallback(onCheckedChange, enabled, onClick)
                        }
                    ).then(result)
                }
                else -> result
            }
        }
    }
}

/**
 * Puts actionText after the weighted column in the action colour, separated from it by 16dp.
 */
@Composable
fun actionSubHeaderLarge(
    type: SelectionType = SelectionType.NONE,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)?,
    text: String,
    subText: String? = null,
    isSubTextHighlighted: Boolean = false,
    actionText: String
) {
    subHeaderLarge(
        text = text,
        type = type,
        checked = checked,
        onCheckedChange = onCheckedChange,
        subText = subText,
        isSubTextHighlighted = isSubTextHighlighted,
        trailing = {
            Text(
                text = actionText,
                modifier = Modifier
                    .align(
                        if (subText != null) Alignment.Top else Alignment.CenterVertically
                    )
                    .padding(start = 16.dp),
                style = AppTheme.typography.secondary.copy(color = AppTheme.colors.action)
            )
        }
    )
}

/**
 * Puts a price after the weighted column, with a caption from StyleIds.styleTitle below it.
 */
@Composable
fun paySubHeaderLarge(
    type: SelectionType = SelectionType.NONE,
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)?,
    text: String,
    subText: String? = null,
    isSubTextHighlighted: Boolean = false,
    price: String
) {

    subHeaderLarge(
        text = text,
        type = type,
        checked = checked,
        onCheckedChange = onCheckedChange,
        subText = subText,
        isSubTextHighlighted = isSubTextHighlighted,
        trailing = {
            Box(
                modifier = Modifier
                    .align(
                        if (subText != null) Alignment.Bottom else Alignment.CenterVertically
                    )
                    .padding(start = 16.dp)
            ) {
                Text(
                    text = price,
                    style = AppTheme.typography.price.copy(color = AppTheme.colors.header)
                )
                // Both texts are stacked in a Box, so the 19dp top padding is what places the
                // caption under the price instead of over it.
                Text(
                    text = stringResource(StyleIds.styleTitle),
                    modifier = Modifier
                        .padding(top = 19.dp),
                    textAlign = TextAlign.Right,
                    style = AppTheme.typography.caption.copy(color = AppTheme.colors.secondaryText)
                )
            }
        }
    )
}

/**
 * Checked and unchecked states use the same checkbox colour. A null onCheckedChange is passed
 * straight to Checkbox.
 */
@Composable
fun drawCheckbox(checked: Boolean, enabled: Boolean, onCheckedChange: ((Boolean) -> Unit)? = null) {

    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier
            .padding(end = 16.dp)
            .size(22.dp)
            .width(22.dp),
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = AppTheme.colors.checkbox,
            uncheckedColor = AppTheme.colors.checkbox
        )
    )
}

/**
 * Wraps RadioButton with the same 22dp size and 16dp end gap as drawCheckbox.
 */
@Composable
fun drawRadioButton(selected: Boolean, enabled: Boolean, onSelected: ((Boolean) -> Unit)? = null) {

    RadioButton(
        selected = selected,
        onClick = {
            onSelected?.let { it(!selected) }
        },
        modifier = Modifier
            .padding(end = 16.dp)
            .size(22.dp)
            .width(22.dp),
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = AppTheme.colors.header,
            unselectedColor = AppTheme.colors.header,
            disabledColor = AppTheme.colors.secondaryText
        )
    )
}
