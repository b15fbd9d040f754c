package journey.stations

import g0.t0_2
import g0.w1_2

/**
 * Each call yields a fresh flag starting at false, so every field starts collapsed.
 */
internal object StationFieldState : Function0<t0_2<Boolean>> {
    override fun invoke(): t0_2<Boolean> = w1_2.g(false, null, 2, null)
}
