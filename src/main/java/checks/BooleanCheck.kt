package checks

/**
 * A switch asked again each time ([Check.isEnabled]); `app.ralrilin.di.BooleanSupplierAdapter`
 * answers it from a function.
 */
interface BooleanCheck {

    interface Check {
        fun isEnabled(): Boolean
    }
}
