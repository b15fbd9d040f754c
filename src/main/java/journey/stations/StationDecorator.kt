package journey.stations

import ui.typography.AppTheme
import g0.t0_2

/**
 * Draws placeholder or station text behind the inner text field, depending on content and
 * expansion.
 */
internal class StationDecorator(
    private val state: JourneyStationInputState,
    private val expanded: t0_2<Boolean>,
) : Function3<Function2<g0.i_2, Int, Unit>, g0.i_2, Int, Unit> {

    override fun invoke(
        innerTextField: Function2<g0.i_2, Int, Unit>,
        composer: g0.i_2,
        changed: Int
    ) {
        var changed = changed
        // When the low bits carry no stability info, 4 marks innerTextField as changed and 2 as
        // unchanged.
        if ((changed and 14) == 0) {
            changed = changed or if (composer.P(innerTextField)) 4 else 2
        }
        // Skips the whole body when nothing relevant changed and the composer allows skipping.
        if ((changed and 91) == 18 && composer.i()) {
            composer.I()
        } else {
            if (g0.k_2.O()) {
                g0.k_2.Z(1638111882, changed, -1, "com.selridex.main.tabs.plan.wordline.dashboard.mvi.components.JourneyStationInput.<anonymous>.<anonymous>.<anonymous> (JourneyStationsWidget.kt:488)")
            }
            // An empty station shows the placeholder in the placeholder colour instead of the
            // value.
            if (state.station.length == 0) {
                composer.A(-1197000469)
                b0.l2_2.c(
                    state.placeHolderValue,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    s1.g0_2.c(
                        AppTheme.typography(composer, AppTheme.stability).inputText(),
                        AppTheme.colors(composer, AppTheme.stability).placeholderColor(),
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        262142,
                        null
                    ),
                    composer,
                    0,
                    0,
                    32766
                )
                composer.O()
            } else {
                // While expanded, the group is left empty so only the editable inner field shows
                // the text.
                if (isExpanded(expanded)) {
                    composer.A(-1196999770)
                    composer.O()
                } else {
                    composer.A(-1197000161)
                    // The collapsed display is limited to one line with the overflow mode from
                    // d2.r_2.
                    b0.l2_2.c(
                        state.station,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        d2.r_2.a.b(),
                        false,
                        1,
                        null,
                        s1.g0_2.c(
                            AppTheme.typography(composer, AppTheme.stability).inputText(),
                            AppTheme.colors(composer, AppTheme.stability).textColor(),
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            262142,
                            null
                        ),
                        composer,
                        0,
                        3120,
                        22526
                    )
                    composer.O()
                }
            }
            // The inner field is drawn after the overlay text in every branch, so it is never
            // omitted.
            innerTextField(composer, changed and 14)
            if (g0.k_2.O()) {
                g0.k_2.Y()
            }
        }
    }

}
