/*
 * Sends a loaded-ticket report as a JSON PUT and wraps the decoded reply in RemoteResult. HTTP
 * failures become NetworkError values that carry the status code, and any other Exception becomes
 * a plain error result. Cancellation is the one exception that is thrown back to the caller.
 */
package network

import app.wallet.remote.LoadedTicketInputDto
import app.wallet.remote.LoadedTicketsResultDto
import app.client.NetworkError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import purchase.data.PurchaseDataSource
import remote.model.RemoteResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reports a smartcard ticket as loaded onto its card (PUT train/ticket/wallet) over the app's Ktor
 * client; the answer says whether the order is complete.
 */
class HttpPurchaseDataSource(private val httpClient: HttpClient) : PurchaseDataSource {

    override suspend fun fetchPurchase(loadedTicketInputDto: LoadedTicketInputDto): RemoteResult<LoadedTicketsResultDto> = try {
        RemoteResult.Success(
            httpClient.put("train/ticket/wallet") {
                contentType(ContentType.Application.Json)
                setBody(loadedTicketInputDto)
            }.body()
        )
    } catch (e: CancellationException) {
        // Rethrowing lets the calling coroutine stop; the Exception branch below would otherwise
        // turn a cancel into an error result.
        throw e
    } catch (e: ClientRequestException) {
        // ClientRequestException, Ktor's 4xx case, is a subtype of ResponseException, so it has to
        // be caught first or this branch would never run.
        RemoteResult.Error(NetworkError.ClientRequestError(e.message, e.response.status.value))
    } catch (e: ResponseException) {
        RemoteResult.Error(NetworkError.ResponseError(e.message, e.response.status.value))
    } catch (e: Exception) {
        RemoteResult.Error(e)
    }
}
