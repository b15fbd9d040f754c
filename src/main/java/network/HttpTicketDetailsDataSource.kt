package network

import app.wallet.remote.WalletResultDto
import app.client.NetworkError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.datetime.Instant
import purchase.data.TicketDetailsDataSource
import remote.model.RemoteResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * The wallet's calls over the app's Ktor client (base URL, headers and the customer's token come
 * with its default request): the signed-in customer's wallet from a date on (the tickets still
 * valid then; all of them without a date), and one booking's tickets with their details.
 */
class HttpTicketDetailsDataSource(private val httpClient: HttpClient) : TicketDetailsDataSource {

    override suspend fun fetchTicketDetailsByRequest(request: Instant?): RemoteResult<WalletResultDto> = call {
        httpClient.get(WALLET_PATH) {
            request?.let { parameter("before", it.toString().take(10)) }
        }.body()
    }

    override suspend fun fetchTicketDetails(formatNumber: String): RemoteResult<WalletResultDto> = call {
        httpClient.get(WALLET_PATH) { parameter("booking-reference", formatNumber) }.body()
    }

    private suspend fun <T> call(block: suspend () -> T): RemoteResult<T> = try {
        RemoteResult.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: ClientRequestException) {
        RemoteResult.Error(NetworkError.ClientRequestError(e.message, e.response.status.value))
    } catch (e: ResponseException) {
        RemoteResult.Error(NetworkError.ResponseError(e.message, e.response.status.value))
    } catch (e: Exception) {
        RemoteResult.Error(e)
    }

    private companion object {
        const val WALLET_PATH = "train/ticket/wallet"
    }
}
