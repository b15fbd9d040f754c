/*
 * Adapts a Boolean lambda to BooleanCheck.Check, calling it anew on each evaluate.
 */
package app.predicate

import app.condition.BooleanCheck

class SuppliedFlag(private val provider: () -> Boolean) : BooleanCheck.Check {

    override fun evaluate(): Boolean = provider()
}
