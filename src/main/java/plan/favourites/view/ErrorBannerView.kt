/*
 * Base view that drives a progress header and an error footer. A click on the content view asks
 * the controller to show loading, and refresh hides the error footer.
 */
package plan.favourites.view

import android.os.Bundle
import android.view.View
import view.ViewCallback

abstract class ErrorBannerView(private val mController: ViewCallback) : FavouritesView {

    /**
     * Shows the footer with the given message; refresh hides it again.
     */
    override fun showErrorBanner(messageRes: Int) {
        footerView.visibility = View.VISIBLE
        titleView.setText(messageRes)
    }

    override fun setProgressVisible(isProgressVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden header takes no layout space.
        headerView.visibility = if (isProgressVisible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set here, so it is attached again each time the view is created.
        contentView.setOnClickListener { onRetryClicked(it) }
    }

    private fun onRetryClicked(v: View) {
        // Only starts loading; the error footer stays visible until refresh hides it.
        mController.showLoading()
    }

    override fun refresh() {
        footerView.visibility = View.GONE

    }


}
