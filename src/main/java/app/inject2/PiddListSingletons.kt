/*
 * Holds the top bar's done icon as a shared composable lambda. It draws a drawable with a content
 * description and a tint from the app theme.
 */
package app.inject2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

object PiddListSingletons {

    @JvmField
    var doneIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_done),
            contentDescription = stringResource(R.string.top_bar_done_icon_content_description),
            tint = AppTheme.colors.topBarIconTint
        )
    }

    fun getDoneIcon(): @Composable () -> Unit {
        return doneIcon
    }
}
