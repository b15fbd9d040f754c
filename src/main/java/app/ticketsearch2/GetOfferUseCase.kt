/*
 * Fetches train notifications and turns the first offer's attributes into an Offer. Any failure,
 * including a missing offer or image, comes back as a failed Result instead of being thrown.
 */
package app.ticketsearch2

import api.AppApi
import app.plan.Offer
import com.selridex.net.models.failuresToException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.awaitSingle
import app.schedulers.SchedulerProvider

class GetOfferUseCase(
    private val networkManager: AppApi,
    private val schedulerProvider: SchedulerProvider
) {
    suspend fun getOffer(): Result<Offer> {
        return try {
            // The request is subscribed on the io scheduler, and awaitSingle suspends until one
            // value arrives; errors reach the catch below.
            val notificationsResult = networkManager.getNotifications("train", null)
                .failuresToException()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .awaitSingle()

            // Only the first offer is used; missing data, an empty offer list or missing
            // attributes all give the same failure.
            val offer = notificationsResult.data?.offers
                ?.firstOrNull()
                ?.attributes
                ?: return Result.failure(Throwable("No offers found"))

            val imageUrl = offer.imageUrl
            // An offer without an image is treated as no offer at all, so callers never get an
            // Offer with an empty imageUrl.
            if (imageUrl.isNullOrEmpty()) {
                return Result.failure(Throwable("Offer does not have imageUrl"))
            }

            Result.success(
                Offer(
                    imageUrl = imageUrl,
                    text = offer.text,
                    url = offer.url
                )
            )
        } catch (cancellation: CancellationException) {
            // Rethrown so coroutine cancellation spreads, instead of being turned into a failed
            // Result by the Throwable catch.
            throw cancellation
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }

}
