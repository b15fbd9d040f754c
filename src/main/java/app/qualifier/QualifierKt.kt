package app.qualifier

import org.koin.core.qualifier.StringQualifier

/**
 * Qualifier creator
 */
 fun named(name: String): StringQualifier = StringQualifier(name)
