package res

/** The theme attribute a text block's action colour comes from. */
object ColorResources {
    /** The theme's primary colour. */
    val blockActionColor = android.R.attr.colorPrimary
}
