/*
 * Draws a 40 dp high row of equally wide segments, one per SegmentedItem, inside a rounded 1 dp
 * border with 1 dp dividers between neighbours. SegmentedControl picks each segment's shape from
 * its position and passes it to SegmentedButton. SegmentedButton fills the background with the
 * selected or unselected colour, puts an icon before the label of selected items and forwards
 * clicks. Selection is not stored here: the caller sets isSelected on each item and gets the
 * tapped item through onItemSelected, so it must pass a new list for the highlight to move.
 */
package app.segmented

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.southwesttrains.journeyplanner.R
import app.compose.modifiers.clickableRipple
import ui.typography.AppTheme

/**
 * The same cornerRadius shapes the border and the end segments, so their backgrounds follow the
 * border's curve; an empty list leaves only the bordered row.
 */
@Composable
fun SegmentedControl(
    items: List<SegmentedItem>,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 36.dp,
    contentColor: Color = AppTheme.colors.segmentContent,
    unselectedColor: Color = AppTheme.colors.segmentUnselected,
    selectedColor: Color = AppTheme.colors.segmentSelected,
    borderColor: Color = AppTheme.colors.divider,
    onItemSelected: ((SegmentedItem) -> Unit) = {}
) {
    Row(
        modifier = modifier
            .height(40.dp)
            .border(1.dp, borderColor, RoundedCornerShape(cornerRadius)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.forEachIndexed { index, item ->
            // Only the outer ends of the control get rounded corners
            val shape = when {
                // One item is both first and last; without this case it would match index == 0 and
                // lose its end-side rounding.
                items.size == 1 -> RoundedCornerShape(cornerRadius)
                index == 0 -> RoundedCornerShape(topStart = cornerRadius, bottomStart = cornerRadius)
                index == items.lastIndex -> RoundedCornerShape(topEnd = cornerRadius, bottomEnd = cornerRadius)
                else -> RectangleShape
            }
            // Weighted segments split the width left after the fixed 1 dp dividers, so three items
            // share the width minus 2 dp.
            SegmentedButton(
                item = item,
                shape = shape,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentColor = contentColor,
                unselectedColor = unselectedColor,
                selectedColor = selectedColor,
                onClick = {
                    onItemSelected(item)
                }
            )
            // n items get n - 1 dividers, never one after the last.
            if (index != items.lastIndex) {
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight(),
                    color = borderColor,
                    thickness = 1.dp
                )
            }
        }
    }
}

@Composable
private fun SegmentedButton(
    item: SegmentedItem,
    shape: Shape,
    modifier: Modifier = Modifier,
    contentColor: Color = AppTheme.colors.segmentContent,
    unselectedColor: Color = AppTheme.colors.segmentUnselected,
    selectedColor: Color = AppTheme.colors.segmentSelected,
    onClick: () -> Unit,
) {
    // clip precedes clickableRipple, so whatever that modifier draws is confined to the segment's
    // shape.
    Row(
        modifier = modifier
            .background(if (item.isSelected) selectedColor else unselectedColor, shape)
            .clip(shape)
            .clickableRipple(onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only selected items get the icon, spaced 8 dp from the label and described by a string
        // resource.
        if (item.isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_segment_selected),
                contentDescription = stringResource(R.string.segment_selected),
                modifier = Modifier.padding(end = 8.dp),
                tint = contentColor
            )
        }
        Text(
            text = item.text,
            color = contentColor,
            style = AppTheme.typography.segmentLabel
        )
    }
}
