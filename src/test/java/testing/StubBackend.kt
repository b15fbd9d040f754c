package testing

import android.os.Looper
import environment.AppModule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.function.BooleanSupplier

/**
 * The backend stub for one test: started on a free port before the test's own set-up (after the
 * App has started, as in a @Before), with the app's base URL setting pointed at it; stopped and the
 * setting cleared after the test. A test whose App must read the setting at its start calls
 * [before] and [after] from @BeforeClass and @AfterClass instead. Also the waits the stub-backed
 * tests share.
 */
class StubBackend : ExternalResource() {

    lateinit var server: BackendServer

    public override fun before() {
        server = BackendServer.start(0)
        System.setProperty(AppModule.BASE_URL_PROPERTY, server.baseUrl())
    }

    public override fun after() {
        server.stop()
        System.clearProperty(AppModule.BASE_URL_PROPERTY)
    }

    companion object {
        /** Idles the main looper in 50 ms steps until done holds, for up to 10 s (the backend answers on other threads). */
        @JvmStatic
        fun waitFor(done: BooleanSupplier) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done.asBoolean && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }

        @JvmStatic
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Posts a body to the stub (an endpoint, or a form of its hosted payment page) and returns the reply, an error's too. */
        @JvmStatic
        fun post(url: String, contentType: String, body: String): String {
            val c = URL(url).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", contentType)
            c.outputStream.use { it.write(body.toByteArray()) }
            return read(c)
        }

        @JvmStatic
        fun read(c: HttpURLConnection): String =
            (if (c.responseCode < 400) c.inputStream else c.errorStream).use { String(it.readBytes()) }
    }
}

/** Idles the main looper until the value is there (work on the IO threads and the stub). */
fun <T : Any> waitFor(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()?.let { if (it != false) return it }
    }
    throw AssertionError("timed out")
}
