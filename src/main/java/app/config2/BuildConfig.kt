package app.config2

/**
 * The build's identity: which operator flavour it is and whether it is a debuggable build.
 */
interface BuildConfig {
    val flavourName: String
    val isDebug: Boolean
}
