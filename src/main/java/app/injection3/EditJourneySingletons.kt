package app.injection3

import b0.v0_2
import com.southwesttrains.journeyplanner.R
import g0.i_2
import g0.k_2
import n0.c_2
import ui.typography.AppTheme

object EditJourneySingletons {

    /**
     * The key passed here and the key passed to Z below are the same number and must stay equal.
     */
    var EditJourneyLambda1 =
        c_2.c(
            1038760613,
            false,
        ) { composer: i_2?, changed: Int ->
            // Skip recomposition when the inputs are unchanged and the composer allows skipping
            if (changed and 0x0000_000b != 2 || !composer!!.i()) {
                if (k_2.O()) {
                    k_2.Z(1038760613, changed, -1, "com.selridex.main.tabs.plan.wordline.editjourney.mvi.ComposableSingletons\$EditJourneyScreenKt.lambda-1.<anonymous> (EditJourneyScreen.kt:53)")
                }
                // This preview renders a default state with no interaction or modal callbacks, so
                // nothing on it responds to input.
                EditJourneyScreen(
                    state = EditJourneyScreenState(),
                    interaction = null,
                    hideModal = null,
                    composer = composer,
                    changed = 0x8,
                    changed1 = 0x6,
                )
                // Closes the trace section opened above under the same check, keeping the open and
                // close calls paired.
                if (k_2.O()) {
                    k_2.Y()
                }
            } else {
                // Skipping path: nothing is emitted and earlier output is kept.
                composer.I()
            }
        }

    /**
     * The key here and the key in Z below must match, as in the first lambda.
     */
    var EditJourneyLambda2 =
        c_2.c(
            -1733233914,
            false,
        ) { composer: i_2?, changed: Int ->
            // Skip recomposition when the inputs are unchanged and the composer allows skipping
            if (changed and 0x0000_000b != 2 || !composer!!.i()) {
                if (k_2.O()) {
                    k_2.Z(-1733233914, changed, -1, "com.selridex.main.tabs.plan.wordline.editjourney.mvi.ComposableSingletons\$EditJourneyScreenKt.lambda-2.<anonymous> (EditJourneyScreen.kt:167)")
                }
                // Icon with a localized content description for accessibility. Its tint comes from
                // the current theme.
                v0_2.b(
                    p1.c_2.d(
                        R.drawable.ic_done,
                        composer,
                        0,
                    ),
                    p1.f_2.c(
                        R.string.top_bar_done_icon_content_description,
                        composer,
                        0,
                    ),
                    null,
                    AppTheme.INSTANCE.colors(composer, AppTheme.STABLE).iconTint(),
                    composer,
                    0x0000_0008,
                    0x0000_0004,
                )
                if (k_2.O()) {
                    k_2.Y()
                }
            } else {
                composer.I()
            }
        }
}
