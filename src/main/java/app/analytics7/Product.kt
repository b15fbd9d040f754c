/*
 * Groups the typed parameters that describe one product inside a product list parameter.
 */
package app.analytics7

class Product(val params: List<EventParameter>)
