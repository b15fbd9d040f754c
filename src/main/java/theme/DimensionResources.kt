package theme

/** The theme attributes the linkable texts take their default colours from. */
object DimensionResources {
    /** The theme's primary text colour. */
    val defaultTextColor = android.R.attr.textColorPrimary

    /** The theme's accent colour, for the action part. */
    val defaultActionColor = android.R.attr.colorAccent

    /** The theme's accent colour, for the outlined link buttons. */
    val defaultButtonTint = android.R.attr.colorAccent
}
