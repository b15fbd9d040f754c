package app.garverex

import android.view.View
import app.ui.binding3.ElviRiaUpdateBinding

/**
 * Creates [ElviRiaUpdateBinding] instances from a [View].
 */
internal object ElviRiaBinder : (View) -> ElviRiaUpdateBinding {

    /**
     * Binds an already inflated view; it does not inflate a layout.
     */
    override fun invoke(view: View) = ElviRiaUpdateBinding.bind(view)
}
