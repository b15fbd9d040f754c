/*
 * Builds the repository over a real HTTP client aimed at the backend stub, then refreshes it once
 * against the stub's answer and once after the stub is stopped. The rule starts the stub before
 * setUp runs, so its base URL is known when the client is built. Both refreshes go through one
 * repository, so the second refresh starts from the state the first one left.
 */
package pidd.data.repository

import android.content.Context
import app.config.DispatcherProvider
import app.incident.mapper.IncidentDtoMapper
import app.incident.mapper.IncidentListMapper
import app.remoteconfig.DefaultsConfigLookup
import app.remoteconfig.KmmRemoteConfigSource
import app.remoteconfig.RemoteConfigDefaults
import app.status.Rag
import app.timing.PiddUpdateStore
import com.russhwolf.settings.SharedPreferencesSettings
import com.selridex.app.App
import com.selridex.app.DeviceApp
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.HttpDataFetcher
import testing.StubBackend

/**
 * The service-status source against the backend stub: the status it holds after a refresh is the
 * stub's (the overall rag the worst of the incidents in force, green with none); a failed refresh
 * keeps the last status and records the failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class PiddRepositoryImplTest {

    @get:Rule val backend = StubBackend()
    private lateinit var repository: PiddRepositoryImpl

    @Before
    fun setUp() {
        val client = HttpClient {
            // With expectSuccess, a non-2xx reply throws, so an error from the service ends the
            // refresh as a failure instead of giving a body to map.
            expectSuccess = true
            install(ContentNegotiation) { json() }
            defaultRequest { url(backend.server.baseUrl()) }
        }
        // The update store keeps its values in a preferences file under this test's own name.
        val settings = SharedPreferencesSettings(App.getInstance().getSharedPreferences("pidd_test", Context.MODE_PRIVATE))
        // The dispatcher given runs the repository's coroutines where they are started instead of
        // on a pool.
        repository = PiddRepositoryImpl(
            HttpDataFetcher(client),
            IncidentListMapper(IncidentDtoMapper()),
            PiddUpdateStore(KmmRemoteConfigSource(DefaultsConfigLookup(RemoteConfigDefaults())), settings),
            dispatcher = DispatcherProvider { Dispatchers.Unconfined },
        )
    }

    @Test
    fun aRefreshHoldsTheStatusTheServiceSendsAndAFailureKeepsIt() = runBlocking {
        repository.refresh()
        val status = repository.getState().value
        assertNull(status.throwable)
        val data = status.data!!
        // Rags rank by their place in the list: green 0, amber 1, red 2. Incidents without a rag
        // are dropped, so for amber, none and red the worst is red, and with no rag at all the
        // result is null, which the next check reads as green.
        val worst = data.incidents.mapNotNull { it.rag }.maxByOrNull { listOf(Rag.GREEN, Rag.AMBER, Rag.RED).indexOf(it) }
        assertEquals(worst ?: Rag.GREEN, data.rag)
        assertTrue(status.updatedTime > 0)
        data.incidents.forEach { assertEquals(it, repository.ticketFor(it.id)) }

        // With the server stopped the next request cannot connect, so the second refresh fails.
        backend.server.stop()
        repository.refresh()
        val failed = repository.getState().value
        assertNotNull(failed.throwable)
        assertEquals(data, failed.data)
    }
}
