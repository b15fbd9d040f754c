/*
 * Builds the Ktor HttpClient for API calls, with fixed timeouts, optional logging, strict JSON and
 * session-token handling shared through authTokenProvider. Each request gets headerGenerator's
 * headers, built from the stored token. The response validator stores any new session value a
 * response returns. On a 401, one retry runs, and modifyRequest either sends a replacement token,
 * drops the session header, or stops retrying after clearing the store.
 */
package app.client

import app.config.KmmConfig
import app.core.CrashReportingConfig
import app.core.HardLogoutException
import app.core.KmmLogger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.takeFrom
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import app.log.Logger2
import remote.model.RefreshResponseDto

private val httpLogger = object : Logger {
    override fun log(message: String) {
        Logger2.d("[HttpClient]: $message")
    }
}

/**
 * Strict decoding: unknown keys or lenient syntax make body parsing fail, while NaN and Infinity
 * are accepted; ContentNegotiation uses this instance.
 */
private val json = Json {
    prettyPrint = true
    isLenient = false
    ignoreUnknownKeys = false
    allowSpecialFloatingPointValues = true
}

fun httpClient(
    kmmConfig: KmmConfig,
    contentType: ContentType? = ContentType.Application.Json,
    headerGenerator: CustomerLinks,
    authTokenProvider: CustomerAuthStore,
    crashLogger: KmmLogger,
    jsonStringConverter: CrashReportingConfig,
    engine: HttpClientEngine? = null
): HttpClient {
    // With expectSuccess on, non-2xx responses throw after validation, so callers see errors as
    // exceptions; redirects are not followed.
    val config: (HttpClientConfig<*>.() -> Unit) = {
        expectSuccess = true
        followRedirects = false

        install(HttpTimeout) {
            requestTimeoutMillis = 60_000L
            connectTimeoutMillis = 60_000L
            socketTimeoutMillis = 60_000L
        }

        if (kmmConfig.withNetworkLogging) {
            install(Logging) {
                level = LogLevel.INFO
                logger = httpLogger
            }
        }

        install(ContentNegotiation) {
            json(json)
        }

        install(HttpRequestRetry) {
            // Allows at most one extra attempt, and only for a 401 response.
            maxRetries = 1

            retryIf { _, httpResponse ->
                httpResponse.status == HttpStatusCode.Unauthorized
            }

            modifyRequest { request ->
                runBlocking {
                    val authTokenViaHeader = response?.sessionHeader()
                    val authToken = authTokenProvider.token
                    val responseBody = response?.bodyAsText()

                    // A null or empty body fails the require, and any decode error is caught too,
                    // so refreshToken becomes null and only logs the failure.
                    val refreshToken: String? = try {
                        require(responseBody.isNullOrEmpty().not()) { "Response body is empty" }
                        val dtoResponse = responseBody?.safeDecodeFromString<RefreshResponseDto>(
                            jsonConfig = jsonStringConverter.jsonConfig,
                            crashLogger = jsonStringConverter.crashLogger
                        )
                        dtoResponse?.newToken
                    } catch (e: Exception) {
                        Logger2.error(e, "Could not parse RefreshResponseDto")
                        null
                    }

                    // Picks the retry token. If the response has no session header, the result is
                    // null. If the header differs from the stored token, the stored token is
                    // resent. Otherwise a refresh token from the body is used. If there is none,
                    // the body and a HardLogoutException are logged, the store is cleared, and the
                    // result is null.
                    val newToken = when {
                        authTokenViaHeader.isNullOrBlank() -> null
                        authTokenViaHeader != authToken -> authToken
                        refreshToken.isNullOrEmpty().not() -> refreshToken
                        else -> {
                            crashLogger.logTagged("ResponseBody", responseBody)
                            crashLogger.logThrowable(HardLogoutException())

                            authTokenProvider.clear()

                            null
                        }
                    }

                    // The new token replaces the old session header. A null token with a session
                    // header present means the store was just cleared, so the retry goes out
                    // without a session. No session header at all cancels the retry.
                    if (newToken != null) {
                        authTokenProvider.token = newToken
                        val authHeader = headerGenerator.getParamPairs(newToken)
                        request.headers.remove("RetailHubSession")
                        request.headers.append(authHeader.first, authHeader.second)
                    } else if (!authTokenViaHeader.isNullOrBlank()) {
                        request.headers.remove("RetailHubSession")
                    } else {
                        // no session in the response, stop retrying
                        noRetry()
                    }
                }
            }
        }

        HttpResponseValidator {
            // Runs on every response. For example, a request sent with "abc" that gets "def" back
            // stores "def". A blank or unchanged value leaves the store as it is.
            validateResponse { response ->
                val newTokenHeader = response.headers["RetailHubSession"] ?: ""
                val oldTokenHeader = response.request.headers["RetailHubSession"] ?: ""

                if (newTokenHeader.isNotBlank() && newTokenHeader != oldTokenHeader) {
                    authTokenProvider.token = newTokenHeader
                }
            }
        }

        defaultRequest {
            // The base URL setting is a whole URL (scheme, host, port and path), e.g. the loopback stub's.
            url.takeFrom(kmmConfig.baseUrl)
            // A null contentType leaves the request's content type unset.
            contentType?.let { contentType(it) }

            headerGenerator
                .getHeaders(authTokenProvider.token)
                .forEach { (header, value) ->
                    header(header, value)
                }
        }
    }

    // If construction fails, the error is logged, and then getOrNull()!! throws a
    // NullPointerException, so this function never returns null.
    return runCatching {
        when (engine) {
            null -> HttpClient(
                block = config
            )

            else -> HttpClient(
                engine = engine,
                block = config
            )
        }
    }.onFailure {
        Logger2.error(it, "Error setting up HttpClient")
    }.getOrNull()!!
}
