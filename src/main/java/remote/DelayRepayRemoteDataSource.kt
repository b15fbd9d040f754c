package remote

import app.client.BackendDetailedError
import app.client.NetworkError
import app.welvidex.link.GetActionsResponseDto
import app.welvidex.link.GetLinkResponseDto
import app.welvidex.link.WelviDexActionsResponseDto
import app.welvidex.request.WelviDexActionsRequestDto
import app.welvidex.request.WelviDexLinkRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.Json
import remote.model.RemoteResult
import kotlin.coroutines.cancellation.CancellationException

/**
 * The delay repay service's calls over the app's Ktor client (base URL and headers come with its
 * default request): an action link for a new claim or an existing one, a booking's claims and
 * actions, and the actions of several bookings. A refusal whose body says why comes back as
 * NetworkError.BackendDetailedRequestError; any other failure as the exception itself.
 */
class DelayRepayRemoteDataSource(private val httpClient: HttpClient) {

    suspend fun fetchWelviDexLink(welviDexLinkRequest: WelviDexLinkRequestDto): RemoteResult<GetLinkResponseDto> = call {
        httpClient.post(LINK_PATH) {
            contentType(ContentType.Application.Json)
            setBody(welviDexLinkRequest)
        }.body()
    }

    suspend fun fetchWelviDexInfo(bookingReference: String): RemoteResult<WelviDexActionsResponseDto> = call {
        httpClient.get("$INFO_PATH/$bookingReference").body()
    }

    suspend fun submitWelviDexActions(request: WelviDexActionsRequestDto): RemoteResult<GetActionsResponseDto> = call {
        httpClient.post(ACTIONS_PATH) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    private suspend fun <T> call(block: suspend () -> T): RemoteResult<T> = try {
        RemoteResult.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: ResponseException) {
        val detailed = runCatching {
            errorJson.decodeFromString<BackendDetailedError>(e.response.bodyAsText())
        }.getOrNull()
        RemoteResult.Error(if (detailed != null && detailed.errors.isNotEmpty()) NetworkError.BackendDetailedRequestError(detailed) else e)
    } catch (e: Exception) {
        RemoteResult.Error(e)
    }

    private companion object {
        const val LINK_PATH = "delay-repay/link"
        const val INFO_PATH = "delay-repay/info"
        const val ACTIONS_PATH = "delay-repay/actions"
        val errorJson = Json { ignoreUnknownKeys = true }
    }
}
