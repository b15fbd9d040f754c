/*
 * Hosts the reason-detail step as a Compose screen. It passes the ticket id and search request
 * from the navigation arguments to the presenter, and sends the typed description back as a
 * Continue intent. The presenter answers through the ReasonDetailUi callbacks for loading, error
 * dialogs and navigation. Init is sent in onCreate, so it runs before onCreateView reads the
 * stored description.
 */
package com.selridex.feature.ralrilin.reasondetail.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.BaseFragment
import app.ralrilin.di.RalriLinView
import com.selridex.app.App
import com.southwesttrains.journeyplanner.R
import app.refund2.ReasonDetailComposable
import app.ralrilin.di2.RalriLinReasonDetailModule
import app.ralrilin.di.plus
import app.dialog.showDialog
import javax.inject.Inject
import ralrilin.reason.RalriLinReasonDetailFragmentArgs
import ralrilin.reason.ReasonDetailUi
import ralrilin.reason.ReasonDetailView

/*
 * UI - Fragment (implements UI)
 */
class RalriLinReasonDetailFragment : BaseFragment(), ReasonDetailUi {

    @Inject
    lateinit var controller: RalriLinView
    @Inject
    lateinit var presenter: ReasonDetailView
    private val args: RalriLinReasonDetailFragmentArgs by navArgs()

    override fun setupFragmentViews() {
        // Builds a subcomponent with this fragment in its module and fills both injected fields,
        // so it must run before onCreate uses the presenter.
        App.getInstance().appComponent.plus(RalriLinReasonDetailModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        presenter.sendIntent(ReasonDetailIntent.Init(args.ticketId, args.searchRequest))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setContent {
            // The description is read when the content is composed, so the field starts with
            // whatever the request already holds, or empty.
            ReasonDetailComposable(
                presenter.getReasonDescription(),
                 onContinue = fun(description: String){
                     presenter.sendIntent(ReasonDetailIntent.Continue(description))
                 })
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here lets the presenter's loading, dialog and navigation callbacks reach this
        // fragment.
        presenter.attachView(this)
    }

    override fun showDialog(title: String?, description: String?, dialogPositiveButton: String?, dialogNegativeButton: String?, action: (() -> Unit)?, button: String?, showRetry: Boolean) {
        // The dialog is stored so the negative action can dismiss it; with no context nothing is
        // shown and the field becomes null.
        dialog = context?.let {
            it.showDialog(
                    title = title,
                    message = description,
                    errorCode = dialogPositiveButton,
                    negativeButton = dialogNegativeButton,
                    negativeAction = {
                        if (showRetry) {
                            // When showRetry is set, the negative button hands the retry to the
                            // controller instead of closing the dialog.
                            controller.showRetry()
                        } else {
                            dialog?.dismiss()
                        }
                    },
                    neutralAction = action,
                    neutralButton = button)
        }
    }

    override fun setLoading(loading: Boolean) {
        controller.setLoading(loading)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_change_of_journey, menu)
    }

    override fun navigateToNext() {
        findNavController().navigate(ReasonDetailDirections.toSelvoDor())
    }
}
