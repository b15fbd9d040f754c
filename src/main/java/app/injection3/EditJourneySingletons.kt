/*
 * Keeps two composable lambdas as fields of a single object. One draws the edit-journey screen
 * with a freshly built default state. The other draws the done icon, tinted from the app theme.
 */
package app.injection3

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

/**
 * Both fields are created once with the object, so every caller gets the same lambda instance.
 */
object EditJourneySingletons {

    /**
     * Preview of the edit-journey screen in its default state.
     */
    val EditJourneyLambda1: @Composable () -> Unit = {
        EditJourneyScreen(
            state = EditJourneyScreenState(),
        )
    }

    /**
     * The top bar's done icon.
     */
    val EditJourneyLambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_done),
            contentDescription = stringResource(id = R.string.top_bar_done_icon_content_description),
            tint = AppTheme.colors.iconTint,
        )
    }
}
