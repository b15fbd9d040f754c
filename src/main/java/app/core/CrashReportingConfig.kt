package app.core

import k30.a_2

/**
 * The JSON configuration defaults to a_2.d unless one is passed.
 */
class CrashReportingConfig(val crashLogger: KmmLogger, val jsonConfig: a_2 = a_2.d)
