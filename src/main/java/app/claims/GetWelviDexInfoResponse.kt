/*
 * Wraps a single nullable WelviDexInfo payload as a response object.
 */
package app.claims

data class GetWelviDexInfoResponse (
    val data: WelviDexInfo?
)
