/*
 * Builds the app's top bars on one shared base. BaseTopBar wraps Material TopAppBar in a full-size
 * Box that takes theme colors. TitleTopBar and LogoTopBar layer two children in that Box: a
 * centered title or logo, and a Row drawn on top that holds optional caller actions at the end.
 */
package app.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import ui.typography.AppTheme

/**
 * Children in content share one Box, so they overlap unless each sets its own alignment.
 */
@Composable
private fun BaseTopBar(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = AppTheme.colors.topBarBackground,
        contentColor = AppTheme.colors.topBarContent,
        contentPadding = PaddingValues(vertical = 4.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            content()
        }
    }
}

@Composable
fun TitleTopBar(
    title: String,
    modifier: Modifier = Modifier,
    showIcon: Boolean = true,
    iconId: Int = R.drawable.ic_navigation,
    onIconClick: () -> Unit = NoOpAction,
    content: @Composable RowScope.() -> Unit = {},
) {
    BaseTopBar(
        modifier,
    ) {
        // Text is centered within its own bounds and within the Box, so long titles stay centered.
        val styleBodyTextRegular = AppTheme.typography.bodyTextRegular.copy(
            textAlign = TextAlign.Center,
        )
        // The title is centered on the full bar width, whatever the icon and actions take up.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.topBarContent,
            style = styleBodyTextRegular,
        )
        // fillMaxSize lets the Spacer's weight push content to the far end of the bar.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With showIcon false, iconId and onIconClick go unused and the Spacer starts at the
            // left edge.
            if (showIcon) {
                IconButton(
                    onClick = onIconClick,
                ) {
                    Icon(
                        painter = painterResource(iconId),
                        contentDescription = stringResource(R.string.top_bar_icon_description),
                        tint = AppTheme.colors.topBarContent,
                    )
                }
            }
            // weight(1f) takes all width left over, so caller content lines up at the end.
            Spacer(
                Modifier.weight(1f),
            )
            content()
        }
    }
}

@Composable
fun LogoTopBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {},
) {
    BaseTopBar(
        modifier,
    ) {
        // The description is fixed text and is not read from string resources like the TitleTopBar
        // icon.
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = "App logo",
            modifier = Modifier.align(Alignment.Center),
        )
        // The Row is placed after the logo, so it draws on top of it.
        Row {
            Spacer(
                Modifier.weight(1f),
            )
            content()
        }
    }
}
