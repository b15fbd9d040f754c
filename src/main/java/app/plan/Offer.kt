package app.plan

data class Offer(val imageUrl: String, val text: String?, val url: String?) {
    /**
     * Prints what the data class's own toString would: Offer(imageUrl=..., text=..., url=...).
     */
    override fun toString() = "Offer(imageUrl=$imageUrl, text=$text, url=$url)"
}
