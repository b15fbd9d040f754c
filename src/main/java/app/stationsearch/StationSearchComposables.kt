package app.stationsearch

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.dialog2.HeadersKt
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

// Composable lambdas of the station search screen, created once and shared.
object StationSearchComposables {
    /**
     * Icon for the done action. The lambda is held in an object so one instance is reused across
     * recompositions instead of being rebuilt each time.
     */
    val doneIconComposable: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -676548587,
            false
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // Tracing calls run only while a trace is recording, so normal frames pay just
                // this check.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -676548587,
                        changed,
                        -1,
                        "com.selridex.main.tabs.plan.wordline.search.mvi.ComposableSingletons\$StationSearchScreenKt.lambda-1.<anonymous> (StationSearchScreen.kt:139)"
                    )
                }
                // Draws the done icon with a content description for screen readers and the
                // theme's icon tint, so it follows light and dark colours.
                b0.v0_2.b(
                    painterResource(R.drawable.ic_done, composer, 0),
                    stringResource(
                        R.string.top_bar_done_icon_content_description,
                        composer,
                        0
                    ),
                    null,
                    AppTheme.colors(composer, AppTheme.stable).iconTint(),
                    composer,
                    0x8,
                    0x4
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when the changed bits say the inputs are unchanged and the composer
                // allows skipping; the group is then skipped without redrawing.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Header above the saved stations in the list; the item scope is accepted but not read.
     */
    val savedStationHeaderComposable: (u.g_2, Composer, Int) -> Unit =
        composableLambdaInstance(
            -2092197611,
            false
        ) { itemScope: u.g_2, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2092197611,
                        changed,
                        -1,
                        "com.selridex.main.tabs.plan.wordline.search.mvi.ComposableSingletons\$StationSearchScreenKt.lambda-2.<anonymous> (StationSearchScreen.kt:222)"
                    )
                }
                // Only the header text is passed; the final 4094 mask tells subHeaderLarge to use
                // defaults for every other parameter.
                HeadersKt.subHeaderLarge(
                    stringResource(
                        R.string.saved_station_header,
                        composer,
                        0
                    ),
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    4094
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (u.g_2, Composer, Int) -> Unit

    /**
     * Header above the recent stations, built the same way as the saved stations header but with a
     * different string.
     */
    val recentStationsHeaderComposable: (u.g_2, Composer, Int) -> Unit =
        composableLambdaInstance(
            -704622747,
            false
        ) { itemScope: u.g_2, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 16 || !composer.skipping) {
                // The trace key matches the number given to composableLambdaInstance so start and
                // end events pair up in traces.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -704622747,
                        changed,
                        -1,
                        "com.selridex.main.tabs.plan.wordline.search.mvi.ComposableSingletons\$StationSearchScreenKt.lambda-3.<anonymous> (StationSearchScreen.kt:236)"
                    )
                }
                HeadersKt.subHeaderLarge(
                    stringResource(
                        R.string.recent_stations_header,
                        composer,
                        0
                    ),
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    4094
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (u.g_2, Composer, Int) -> Unit
}
