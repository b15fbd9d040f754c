/*
 * Sets up the Salesforce Marketing Cloud SDK for push notifications and runs the contact key
 * action once the SDK reports itself usable. configure builds the SDK config from app resources
 * and starts the SDK through the wrapper. initialise asks the wrapper for the SDK instance and
 * either runs the contact key action at once or falls back to configure. Every notification the
 * SDK builds passes through createNotificationBuilder, which attaches a tap intent and a dismiss
 * intent.
 */
package com.selridex.app.notifications

import android.content.Context
import androidx.core.app.NotificationCompat
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.southwesttrains.journeyplanner.R
import app.log.Logger2
import marketing.MarketingCloudSdkWrapper
import marketing.NotificationIntentProvider
import marketing.UpdateContactKeyAction
import app.config2.ResourceProvider

class MarketingCloudSetup(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
    private val marketingCloudSdkWrapper: MarketingCloudSdkWrapper,
    private val configBuilder: MarketingCloudConfig.Builder,
    private val notificationIntentProvider: NotificationIntentProvider,
    private val updateContactKeyAction: UpdateContactKeyAction
) {

    /**
     * When the enabled flag resource is false, nothing is configured or started here and the
     * contact key action is not run.
     */
    fun configure() {
        if (resourceProvider.getBoolean(R.bool.salesforce_notifications_enabled)) {
            configBuilder.apply {
                setApplicationId(resourceProvider.getString(R.string.salesforce_application_id))
                setAccessToken(resourceProvider.getString(R.string.salesforce_access_token))
                setSenderId(resourceProvider.getString(R.string.salesforce_sender_id))
                setMarketingCloudServerUrl(resourceProvider.getString(R.string.salesforce_endpoint))
                setMid(resourceProvider.getString(R.string.salesforce_mid))
                setInboxEnabled(true)
                setAnalyticsEnabled(true)
                // The SDK holds back registration until a contact key is set; the init callback
                // below runs updateContactKeyAction only for a usable status.
                setDelayRegistrationUntilContactKeyIsSet(true)
                setNotificationCustomizationOptions(
                    NotificationCustomizationOptions.create { context, notificationMessage ->
                        createNotificationBuilder(
                            this@MarketingCloudSetup,
                            context,
                            notificationMessage
                        )
                    }
                )
            }

            // The callback runs asynchronously; an unusable status is only logged, and there is no
            // retry here.
            marketingCloudSdkWrapper.init(context, configBuilder.build(context)) { initializationStatus ->
                Logger2.verbose("Salesforce SDK initialisation status: ${initializationStatus.status()}")

                if (initializationStatus.isUsable) {
                    updateContactKeyAction.execute()
                }
            }
        }
    }

    /**
     * A usable SDK skips configuration; otherwise configure runs, which still does nothing while
     * the enabled flag is false.
     */
    fun initialise() {
        marketingCloudSdkWrapper.requestSdk { marketingCloudSdk ->
            Logger2.verbose("Salesforce SDK initialisation isUsable: ${marketingCloudSdk.initializationStatus.isUsable}")

            if (marketingCloudSdk.initializationStatus.isUsable) {
                updateContactKeyAction.execute()
            } else {
                configure()
            }
        }
    }

    /**
     * Being in the companion, the builder function has no implicit outer instance, so the lambda
     * in configure passes this@MarketingCloudSetup explicitly to reach notificationIntentProvider.
     */
    private companion object {
        private fun createNotificationBuilder(
            marketingCloudSetup: MarketingCloudSetup,
            context: Context,
            notificationMessage: NotificationMessage
        ): NotificationCompat.Builder {
            // Starts from the SDK's default builder on its default channel, using the app's small
            // message icon.
            val builder = NotificationManager.getDefaultNotificationBuilder(
                context,
                notificationMessage,
                NotificationManager.createDefaultNotificationChannel(context),
                R.drawable.ic_message_notification_small
            )

            // The tap intent from the provider is wrapped so the SDK can record the open, and the
            // delete intent routes dismissals to NotificationDismissReceiver keyed by the message
            // id.
            builder.setContentIntent(
                NotificationManager.redirectIntentForAnalytics(
                    context,
                    marketingCloudSetup.notificationIntentProvider.getNotificationPendingIntent(
                        context,
                        notificationMessage
                    ),
                    notificationMessage,
                    true
                )
            )
                .setDeleteIntent(
                    NotificationDismissReceiver
                        .createDismissIntent(context, notificationMessage.id())
                )

            return builder
        }
    }
}
