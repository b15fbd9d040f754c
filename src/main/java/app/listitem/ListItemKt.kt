/*
 * Row-style list entries for a Compose UI. ListItem builds every row: an optional icon, a weighted
 * title and subtitle column, a trailing slot and an optional thin divider below. ActionListItem,
 * ChevronListItem, RadioButtonListItem and SwitchListItem each call ListItem and fill only the
 * trailing slot, plus their own click wiring. The preview renders all four wrappers from one
 * ListItemModel.
 */
package app.listitem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.R
import app.compose.modifiers.clickableRipple
import ui.typography.AppTheme
import gallania.dividers.DividerThinMargins

/**
 * A row whose trailing slot is accent-coloured action text. The kind parameter decides whether
 * onAction is handed to ListItem or attached to that text.
 */
@Composable
fun ActionListItem(
    text: String,
    actionText: String,
    modifier: Modifier = Modifier,
    kind: ItemKind = ItemKind.ITEM,
    subtitle: String? = null,
    large: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    color: Color? = null,
    textStyle: TextStyle = AppTheme.typography.body,
    actionColor: Color? = null,
    iconColor: Color? = null,
    divider: Boolean = true,
    onAction: (() -> Unit)? = null
) {
    // ITEM makes the whole row clickable, ACTION only the action text
    ListItem(
        text = text,
        modifier = modifier,
        subtitle = subtitle,
        color = color,
        textStyle = textStyle,
        large = large,
        iconRes = iconRes,
        iconColor = iconColor,
        onClick = if (kind == ItemKind.ITEM) onAction else null,
        divider = divider,
        trailing = {
            val paddedModifier = Modifier.padding(
                start = AppTheme.dimensions.horizontalPadding,
                bottom = (if (subtitle == null) 0 else 22).dp
            )
            val actionModifier = if (onAction != null && kind == ItemKind.ACTION) {
                // Padding comes before the clickable modifier, so the padding area is not part of
                // the tap target. The bottom padding is 22 dp only when a subtitle exists. Because
                // the row centres its children vertically, that padding lifts the action text
                // about 11 dp above the row's centre.
                paddedModifier.then(Modifier.clickableRipple(onClick = onAction))
            } else {
                // Without ACTION kind or a callback, the text is only laid out and is not
                // clickable itself.
                paddedModifier
            }
            Text(
                text = actionText,
                modifier = actionModifier,
                color = actionColor ?: AppTheme.colors.accent,
                textAlign = TextAlign.End,
                style = AppTheme.typography.action
            )
        }
    )
}

/**
 * Uses ListItem's defaults for colour, text style and divider, so the divider is always drawn. The
 * trailing chevron is tinted with the accent colour.
 */
@Composable
fun ChevronListItem(
    text: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    large: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    iconColor: Color? = null,
    onClick: (() -> Unit)? = null
) {

    ListItem(
        text = text,
        modifier = modifier,
        subtitle = subtitle,
        large = large,
        iconRes = iconRes,
        iconColor = iconColor,
        onClick = onClick,
        trailing = {
            Image(
                imageVector = Icons.Outlined.ChevronRight,
                contentDescription = "",
                colorFilter = ColorFilter.tint(AppTheme.colors.accent)
            )
        }
    )

}

/**
 * Unlike the action and chevron rows, large defaults to true. onClick goes only to the
 * RadioButton, not to ListItem, so the rest of the row does not react to taps.
 */
@Composable
fun RadioButtonListItem(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    subtitle: String? = null,
    large: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        text = text,
        modifier = modifier,
        subtitle = subtitle,
        large = large,
        trailing = {
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier.padding(start = 16.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = AppTheme.colors.control,
                    unselectedColor = AppTheme.colors.control
                )
            )
        }
    )
}

/**
 * The switch is controlled. It shows the checked value passed in, so onCheckedChange must feed a
 * new value back for the toggle to change. As with the radio row, only the control itself receives
 * input.
 */
@Composable
fun SwitchListItem(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    subtitle: String? = null,
    large: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    ListItem(
        text = text,
        modifier = modifier,
        subtitle = subtitle,
        large = large,
        trailing = {
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.padding(start = 16.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = AppTheme.colors.accent,
                    checkedTrackColor = AppTheme.colors.accent.copy(alpha = 0.26f)
                )
            )
        }
    )
}

/**
 * The shared layout behind every wrapper. trailing runs in the Row's scope, so it can use RowScope
 * modifiers.
 */
@Composable
fun ListItem(
    text: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,

    color: Color? = null,
    textStyle: TextStyle = AppTheme.typography.body,

    singleLine: Boolean = false,
    large: Boolean = false,

    @DrawableRes iconRes: Int? = null,
    iconColor: Color? = null,

    onClick: (() -> Unit)? = null,
    divider: Boolean = true,
    trailing: @Composable (RowScope.() -> Unit)? = null
) {

    // Background is applied before the horizontal padding, so the background colour fills the
    // padded edges too.
    val mod = modifier
        .background(AppTheme.colors.background)
        .padding(horizontal = AppTheme.dimensions.horizontalPadding)
    if (onClick != null) {
        mod.clickableRipple(onClick = onClick)
    }
    // The click area covers the background and padding as well
    val clickableMod = if (onClick != null) Modifier.clickableRipple(onClick = onClick).then(mod) else mod

    // The Column stacks the fixed-height row above the optional divider. The divider therefore
    // spans the same padded width.
    Column(modifier = clickableMod) {
        // Row height is fixed from a dimension resource chosen by large. Content does not stretch
        // the row.
        Row(
            modifier = Modifier.height(
                dimensionResource(if (large) R.dimen.list_item_height_large else R.dimen.list_item_height)
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is drawn only when iconRes is non-null. Its tint falls back to the theme
            // text colour. It is a square of list_item_icon_size with 16 dp before the text.
            iconRes?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    tint = iconColor ?: AppTheme.colors.text,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .width(dimensionResource(R.dimen.list_item_icon_size))
                        .height(dimensionResource(R.dimen.list_item_icon_size))
                )
            }

            // weight(1f) gives the text column all width left after the icon and trailing content,
            // so those keep their natural size.
            Column(modifier = Modifier.weight(1f)) {
                // Ellipsis can only show when singleLine is true. Otherwise maxLines is
                // Int.MAX_VALUE and the title wraps freely.
                Text(
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                    style = textStyle.copy(color = color ?: AppTheme.colors.text)
                )
                // The subtitle always uses the caption style in the secondary text colour,
                // whatever color or textStyle was given for the title.
                subtitle?.let {
                    Text(
                        text = it,
                        style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary)
                    )
                }
            }

            //End Menu
            trailing?.invoke(this)
        }

        // Turning off divider leaves only the row inside the column.
        if (divider) {
            DividerThinMargins()
        }
    }
}

/**
 * One model drives every variant: its selected flag sets large on the action and chevron rows. The
 * radio and switch rows are always shown selected and checked, with their default large height.
 */
@Preview
@Composable
internal fun PreviewListItem(
    variation: ListItemModel
) {
    Column {
        ActionListItem(
            text = variation.text,
            actionText = "Action",
            subtitle = variation.subtitle,
            large = variation.selected,
            iconRes = variation.iconRes
        )
        ChevronListItem(
            text = variation.text,
            subtitle = variation.subtitle,
            large = variation.selected,
            iconRes = variation.iconRes
        )
        RadioButtonListItem(text = variation.text, selected = true, subtitle = variation.subtitle)
        SwitchListItem(text = variation.text, checked = true, subtitle = variation.subtitle)
    }
}
