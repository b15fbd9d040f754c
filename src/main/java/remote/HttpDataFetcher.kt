package remote

import app.pidd.dto.PiddResponseDto
import data.DataFetcher
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlin.coroutines.cancellation.CancellationException
import remote.model.RemoteResult

/**
 * Fetches the service status (PIDD) from the backend with the app's Ktor client, whose default
 * request carries the base URL and headers. A failed call or an unreadable answer comes back as
 * RemoteResult.Error; cancellation is passed on.
 */
class HttpDataFetcher(private val httpClient: HttpClient) : DataFetcher {

    override suspend fun fetch(): RemoteResult<PiddResponseDto> = try {
        RemoteResult.Success(httpClient.get(PIDD_PATH).body<PiddResponseDto>())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        RemoteResult.Error(e)
    }

    private companion object {
        const val PIDD_PATH = "pidd/status"
    }
}
