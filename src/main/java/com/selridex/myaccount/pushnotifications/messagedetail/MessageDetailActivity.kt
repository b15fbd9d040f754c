/*
 * Shows a message page in a web view and passes link clicks to a WebLinkPresenter, which calls
 * back through the MessageDetailView methods to open a deep link or an external URL. onCreate
 * injects the presenter and gives it the message id and notification flag from the intent. The
 * presenter is attached only between onStart and onStop, and every start reloads the page.
 */
package com.selridex.myaccount.pushnotifications.messagedetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import com.southwesttrains.journeyplanner.R
import app.dialog.DialogBuilders
import messages.MessageDetailView
import messages.WebLinkPresenter
import web.BaseWebActivity

class MessageDetailActivity : BaseWebActivity(), MessageDetailView {

    /**
     * Builds the launch intent; the title extra is added only when the title is non-null, so it is
     * absent otherwise.
     */
    class IntentFactory {
        fun buildIntent(
            context: Context,
            id: String,
            url: String,
            title: String?,
            notificationMessage: Boolean = false
        ): Intent {
            return Intent(context, MessageDetailActivity::class.java).apply {
                putExtra(EXTRA_MESSAGE_ID, id)
                putExtra("EXTRA_URL", url)
                putExtra(EXTRA_NOTIFICATION_MESSAGE, notificationMessage)
                title?.let { putExtra("EXTRA_TITLE", it) }
            }
        }
    }

    lateinit var presenter: WebLinkPresenter

    /**
     * Set once handleLink passes a URL to the presenter, and cleared on each onStart before the
     * page reloads.
     */
    private var handled: Boolean = false

    companion object {
        const val EXTRA_MESSAGE_ID = "message_id"
        const val EXTRA_NOTIFICATION_MESSAGE = "is_notification_message"
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun configureWebSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
    }

    override fun showError(msg: Int?) {
        // Once a link has been handled, errors from the web view are ignored
        if (handled) {
            return
        }
        // A code of -2 also calls onHostLookupError, and the dialog below is shown either way; it
        // cannot be cancelled, and OK finishes the activity.
        if (msg == -2) {
            onHostLookupError()
        }
        DialogBuilders.createBuilder(this)
            .setTitle(R.string.nectar_error_title)
            .setMessage(R.string.dialog_error)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .show()
    }

    override fun handleLink(url: String?): Boolean {
        // A null URL is reported as not handled and leaves handled unchanged.
        if (url == null) return false
        presenter.onUrlClicked(url)
        handled = true
        return true
    }

    override fun openDeepLink(deepLinkClass: Class<*>, url: String) {
        try {
            Intent(this, deepLinkClass).also {
                // Replaces this activity's intent with the new one before starting it;
                // finishAffinity then closes this activity and those below it in the task with the
                // same affinity.
                intent = it
                intent.putExtra("url", url)
                startActivity(intent)
                finishAffinity()
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit presenter must be injected before setMessageId below, or accessing it
        // throws.
        messages.MessagesInjector.inject(this)
        super.onCreate(savedInstanceState)
        val messageId = intent.getStringExtra(EXTRA_MESSAGE_ID)
        val isNotificationMessage = intent.getBooleanExtra(EXTRA_NOTIFICATION_MESSAGE, false)
        presenter.setMessageId(messageId)
        presenter.onReadChanged(isNotificationMessage)
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
        presenter.trackScreen()
        handled = false
        loadPage()
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun openExternalUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
