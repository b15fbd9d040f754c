package app.condition

/**
 * A yes/no condition that is asked again each time ([Check.evaluate]); `app.predicate.SuppliedFlag`
 * answers it from a function.
 */
interface BooleanCheck {

    interface Check {
        fun evaluate(): Boolean
    }
}
