package app.core

import kotlinx.serialization.json.Json

/**
 * The JSON configuration defaults to Json.Default unless one is passed.
 */
class CrashReportingConfig(val crashLogger: KmmLogger, val jsonConfig: Json = Json.Default)
