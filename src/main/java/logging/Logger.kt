package logging

import app.log.Logger2

/**
 * The short logging entry point; it writes through the app's log (Logger2).
 */
object Logger {

    @JvmStatic
    fun trace(message: String, vararg args: Any?) = Logger2.trace(message, *args)
}
