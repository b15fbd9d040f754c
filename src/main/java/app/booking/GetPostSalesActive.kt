/*
 * Wraps one nullable post-sale flag; a null flag prints as the word null.
 */
package app.booking

data class GetPostSalesActive(
    val isPostSaleActive: Boolean?,
) {
    override fun toString(): String = """
    |GetPostSalesActive [
    |  is_post_sale_active: $isPostSaleActive
    |]
    """.trimMargin()
}
