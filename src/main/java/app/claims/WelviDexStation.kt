/*
 * A station's name and NLC, either of which may be null.
 */
package app.claims

data class WelviDexStation(val name: String?, val nlc: String?)
