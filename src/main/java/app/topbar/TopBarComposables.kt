package app.topbar

import g0.Composer
import g0.ComposerKt
import n0.ComposableLambdaKt
import t.k0_2

// Empty content slots used by the top bar.
object TopBarComposables {

    @JvmField
    val lambda1: (k0_2, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        1491728036,
        false
    ) { scope: k0_2, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.i()) {
            // The body emits no content. Only the paired Z and Y calls run, each guarded by
            // ComposerKt.O().
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    1491728036,
                    changed,
                    -1,
                    "com.selridex.gallania.compose.topbar.ComposableSingletons\$TopBarKt.lambda-1.<anonymous> (TopBar.kt:30)"
                )
            }

            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer.I()
        }
    }

    @JvmField
    val lambda2: (k0_2, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        1914435471,
        false
    ) { scope: k0_2, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    1914435471,
                    changed,
                    -1,
                    "com.selridex.gallania.compose.topbar.ComposableSingletons\$TopBarKt.lambda-2.<anonymous> (TopBar.kt:52)"
                )
            }

            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer.I()
        }
    }
}
