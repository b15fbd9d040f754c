/*
 * Shows one incident's details as a full-screen column. At the top is a title bar with an optional
 * back icon and a done button. Below it is a selectable, lazily built list of the title, one entry
 * per description group, and the marketing and further info texts when they are present. The
 * private helpers append items to the LazyColumn's scope in the order the screen calls them, and
 * all body text goes through the shared linkify composable. Button callbacks come from
 * PiddDetailsActions, whose defaults do nothing.
 */
package app.injection4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.systemui.SystemBars
import app.text.links.LinkifyText
import app.topbar.TitleTopBar
import com.southwesttrains.journeyplanner.R
import journey.stations.IncidentDescription
import journey.stations.IncidentItem
import ui.typography.AppTheme

@Composable
fun PiddDetailScreen(
    state: IncidentItem,
    actions: PiddDetailsActions = PiddDetailsActions(),
    showBack: Boolean = true,
) {
    SystemBars()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
    ) {
        TopBar(actions = actions, showBack = showBack)
        // Wrapping the LazyColumn lets the user select and copy the incident text.
        SelectionContainer {
            LazyColumn(
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenPadding)
            ) {
                // Item order follows these calls: title, then descriptions, then marketing info,
                // then further info.
                addTitleItem(this, state.title)
                addListItems(this, state.description)
                if (state.marketingInfo.isNotEmpty()) {
                    // The marketing block draws a divider only when further info follows it, so
                    // the last block never ends with one. For example, if further info is empty,
                    // no divider follows the marketing text.
                    addInfoItem(this, state.marketingInfo, state.furtherInfo.isNotEmpty())
                }
                if (state.furtherInfo.isNotEmpty()) {
                    addInfoItem(this, state.furtherInfo, false)
                }
            }
        }
    }
}

/**
 * showBack decides whether the title bar draws its leading icon, which is wired to onBackPressed;
 * the done button is always drawn.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    actions: PiddDetailsActions,
    showBack: Boolean,
) {
    TitleTopBar(
        title = stringResource(R.string.pidd_details_title),
        modifier = modifier,
        showIcon = showBack,
        onIconClick = actions.onBackPressed,
        content = {
            IconButton(onClick = actions.onDonePressed) {
                Icon(
                    painter = painterResource(R.drawable.ic_done),
                    contentDescription = stringResource(R.string.top_bar_done_icon_content_description),
                    tint = AppTheme.colors.topBarIcon
                )
            }
        }
    )
}

private fun addTitleItem(
    lazyList: LazyListScope,
    title: String,
) {
    lazyList.item {
        Text(
            text = title,
            modifier = Modifier.padding(
                top = AppTheme.dimensions.itemSpacing,
                bottom = AppTheme.dimensions.titleSpacing
            ),
            style = AppTheme.typography.title
        )
    }
}

private fun addListItems(
    lazyList: LazyListScope,
    items: List<IncidentDescription>,
) {
    // Each IncidentDescription becomes one lazy item that stacks all of its description strings
    // and ends with a divider. A list of three descriptions therefore yields three items and three
    // dividers.
    lazyList.items(items) { item ->
        item.description.forEach {
            PiddDetailsLinkifyText(text = it)
        }

        Divider(
            modifier = Modifier.padding(
                top = AppTheme.dimensions.itemSpacing,
                bottom = AppTheme.dimensions.screenPadding
            )
        )
    }
}

private fun addInfoItem(
    lazyList: LazyListScope,
    info: String,
    includeDivider: Boolean,
) {
    lazyList.item {
        PiddDetailsLinkifyText(text = info)

        if (includeDivider) {
            Divider(
                modifier = Modifier.padding(
                    top = AppTheme.dimensions.itemSpacing,
                    bottom = AppTheme.dimensions.screenPadding
                )
            )
        }
    }
}

/**
 * The bottom padding here spaces consecutive paragraphs, so callers add no spacing between them.
 */
@Composable
fun PiddDetailsLinkifyText(
    text: String,
) {
    LinkifyText(
        text = text,
        modifier = Modifier.padding(bottom = AppTheme.dimensions.itemSpacing),
        style = AppTheme.typography.body.copy(color = AppTheme.colors.bodyText)
    )
}
