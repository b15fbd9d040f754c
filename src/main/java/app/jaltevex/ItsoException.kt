/*
 * A Throwable subclass that carries only a message string.
 */
package app.jaltevex

class ItsoException(message: String) : Throwable(message)
