/*
 * Models fare categories as singleton objects split into discounts and concessions. isDiscounted
 * is true only for ChildFare and SeniorFare, so every concession reports false.
 */
package app.order

sealed class FareCategory {

    val isDiscounted: Boolean
        get() = this == Discount.SeniorFare || this == Discount.ChildFare

    sealed class Discount : FareCategory() {
        object ChildFare : Discount()
        object SeniorFare : Discount()
    }

    sealed class Concession : FareCategory() {
        object ChildConcession : Concession()
        object StudentConcession : Concession()
        object DisabledConcession : Concession()
        object ArmedForcesConcession : Concession()
    }
}
