/*
 * Sets presenters by hand on the inbox list fragment and the message detail activity. Each gets a
 * new MessageRepository over a new MarketingCloudSdkWrapper, plus a tracker that wraps the app
 * component's analytics tracker.
 */
package messages

import app.di11.DeepLinkActivityInfo
import app.network2.ConnectivityChecker
import com.selridex.app.App
import com.selridex.myaccount.pushnotifications.messagedetail.MessageDetailActivity
import inbox.analytics.InboxMessageTracker
import inbox.analytics.InboxTracker
import marketing.MarketingCloudSdkWrapper
import repository.MessageRepository

/** Fills the inbox list and the message page from the app's objects (the push SDK's inbox, analytics). */
object MessagesInjector {
    @JvmStatic
    fun inject(fragment: MessagesFragment) {
        // The application instance is both the connectivity checker's context and the source of
        // the analytics tracker.
        val app = App.getInstance()
        fragment.presenter = MessagesPresenter(MessageRepository(MarketingCloudSdkWrapper()), ConnectivityChecker(app),
            InboxTracker(app.appComponent.analyticsTracker()))
    }

    @JvmStatic
    fun inject(activity: MessageDetailActivity) {
        // The detail page gets no connectivity checker; DeepLinkActivityInfo is what its presenter
        // uses for link routing.
        activity.presenter = WebLinkPresenter(MessageRepository(MarketingCloudSdkWrapper()), DeepLinkActivityInfo(),
            InboxMessageTracker(App.getInstance().appComponent.analyticsTracker()))
    }
}
