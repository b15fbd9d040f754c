/*
 * Dialog that delegates its work to a TicketPresenter obtained by injection. injectDependencies
 * builds a subcomponent from a TicketDialogModule holding this fragment and injects mPresentation
 * into it. The presenter is attached in onViewCreated and detached in onDestroyView, which pairs
 * it with the view's lifecycle. startPresentation forwards to the presenter's start, and showError
 * shows an error dialog with up to two labelled actions.
 */
package app.welvimex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.dialog.ErrorDialogs
import app.welvimex.di.TicketDialogModule
import app.ui.callbacks.BaseDialogFragment
import com.selridex.app.App
import com.selridex.net.models.UserFriendlyException
import javax.inject.Inject

/**
 * Dialog fragment that hosts the ITSO smartcard read.
 */
class TicketDialogFragment : BaseDialogFragment(), WelviDexJourneyIntent {

    @Inject
    lateinit var mPresentation: TicketPresenter

    override fun injectDependencies() {
        App.instance.appComponent.plus(TicketDialogModule(this)).inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresentation.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresentation.attachView(this)
    }

    override fun startPresentation() {
        mPresentation.start()
    }

    override fun showError(userFriendlyException: UserFriendlyException, firstLabel: String?, secondLabel: String?, firstAction: (() -> Unit)?, secondAction: (() -> Unit)?) {
        ErrorDialogs.showFragmentErrorWithActions(this, userFriendlyException, firstLabel, secondLabel, firstAction, secondAction)
    }

    companion object {
        /**
         * Shown with a null tag, so it cannot later be found by tag.
         */
        fun show(fragmentManager: FragmentManager) {
            val fragment = TicketDialogFragment()
            fragment.show(fragmentManager, null)
        }
    }
}
