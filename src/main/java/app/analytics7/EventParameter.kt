/*
 * Models a keyed analytics parameter as a closed set of typed variants, so a `when` over
 * EventParameter can cover every value type without an else branch.
 */
package app.analytics7

sealed class EventParameter(val key: String) {
  class StringParameter(key: String, val value: String) : EventParameter(key)

  class LongParameter(key: String, val value: Long) : EventParameter(key)

  class DoubleParameter(key: String, val value: Double) : EventParameter(key)

  class BooleanParameter(key: String, val value: Boolean) : EventParameter(key)

  /**
   * Each Product carries its own parameter list, so parameters can nest into a tree.
   */
  class ProductListParameter(key: String, val products: List<Product>) : EventParameter(key)
}
