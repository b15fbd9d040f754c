package app.ralrilin.di

import checks.BooleanCheck

/**
 * Adapter that exposes a boolean-returning function as a [BooleanCheck.Check].
 */
class BooleanSupplierAdapter(private val action: () -> Boolean):BooleanCheck.Check{
    /**
     * The supplier is called again on every check, so the result is never cached.
     */
    override fun isEnabled(): Boolean {
        return action()
    }
}
