package app.qualifier

/**
 * Qualifier creator
 */
 fun named(name: String): StringQualifier = StringQualifier(name)
