/*
 * Supplies objects tied to one fragment: a new PaymentItemAdapter on each call, the fragment's
 * context, and its parent cast to SelvoDorView. The other two methods only hand back their
 * argument, typed as an interface it implements.
 */
package app.module

import android.content.Context
import androidx.fragment.app.Fragment
import app.paymentcards.dialog.PaymentCardsPresenter
import app.paymentcards.dialog.PaymentCardsPresenterBase
import app.payments.tracking.PaymentCardTracker
import app.payments.tracking.StartupHooks
import selvodor.SelvoDorView
import payment.cards.PaymentItemAdapter

class FragmentDependencies(private val fragment: Fragment) {

    fun createViewModel(): PaymentItemAdapter {
        return PaymentItemAdapter()
    }

    /**
     * Null while the fragment is not attached to a context, so callers must handle null.
     */
    fun getContext(): Context? {
            return fragment.context
    }

    fun toView(presenter: PaymentCardsPresenter): PaymentCardsPresenterBase {
        return presenter
    }

    fun getParentController(): SelvoDorView {
        // Unchecked cast: throws if the parent fragment is missing or is not a
        // SelvoDorController.
        return fragment.parentFragment as SelvoDorView
    }

    fun provideAnalytics(analytics: PaymentCardTracker): StartupHooks {
        return analytics
    }
}
