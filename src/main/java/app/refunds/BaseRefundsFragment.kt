/*
 * Base for refund screens. It turns on the fragment's options menu with the refunds menu. By
 * default it also routes the back button to navigateUp, which asks RefundsActivity to navigate up.
 * Subclasses can return false from shouldInterceptBack to keep normal back handling, or override
 * navigateUp.
 */
package app.refunds

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.activity.OnBackPressedCallback
import app.ui.BaseFragment
import com.selridex.feature.refunds.parent.RefundParentView
import com.selridex.feature.refunds.parent.RefundsActivity
import com.southwesttrains.journeyplanner.R

abstract class BaseRefundsFragment : BaseFragment() {

    private val backHandled : Boolean = true

    lateinit var controller : RefundParentView
    lateinit var refundViewModel : RefundState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        if (shouldInterceptBack()) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateUp()
                }
            }

            // Tying the callback to this fragment's lifecycle makes it active only while the
            // fragment is started, and removes it once the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        }
    }

    /**
     * Read once in onCreate, so an override must not depend on state set later.
     */
    open fun shouldInterceptBack() = backHandled

    /**
     * The host must be RefundsActivity; the cast throws otherwise.
     */
    open fun navigateUp() {
        (activity as RefundsActivity).onSupportNavigateUp()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        inflater.inflate(R.menu.menu_refunds, menu)
}
