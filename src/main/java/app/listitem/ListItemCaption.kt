package app.listitem

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.typography.AppTheme

/** A caption line under a list item: secondary colour, caption style, the list's side padding. */
@Composable
fun ListItemCaption(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = 8.dp),
        color = AppTheme.colors.secondaryText,
        style = AppTheme.typography.caption
    )
}
