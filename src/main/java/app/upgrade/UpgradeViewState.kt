package app.upgrade

/**
 * Resource ids are plain Ints; tick3ResId and the journey strings and prices are nullable, so the
 * view must handle their absence.
 */
data class UpgradeViewState(
    val graphicHeaderBackgroundRes: Int,
    val titleResId: Int,
    val confirmLabelResId: Int,
    val subtitleResId: Int,
    val tick1ResId: Int,
    val tick2ResId: Int,
    val tick3ResId: Int?,
    val journey1Label: String?,
    val journey1Text: String?,
    val journey1IsEnabled: Boolean,
    val journey1IsChecked: Boolean,
    val journey2Label: String?,
    val journey2Text: String?,
    val journey2IsVisible: Boolean,
    val journey2IsEnabled: Boolean,
    val journey2IsChecked: Boolean,
    val outwardPriceToPay: String?,
    val outwardPriceDescription: String?,
    val returnPriceToPay: String?,
    val returnPriceDescription: String?)
