package app.plan

data class Offer2(val imageUrl: String, val text: String?, val url: String?) {
    /**
     * Prints as Offer rather than Offer2, so log output keeps the shorter name.
     */
    override fun toString() = "Offer(imageUrl=$imageUrl, text=$text, url=$url)"
}
