package app.upgrade

/**
 * Resource ids are plain Ints; thirdBenefitLabel and the journey strings and prices are nullable, so the
 * view must handle their absence.
 */
data class UpgradeViewState(
    val headerDrawable: Int,
    val titleLabel: Int,
    val confirmLabel: Int,
    val subtitleLabel: Int,
    val firstBenefitLabel: Int,
    val secondBenefitLabel: Int,
    val thirdBenefitLabel: Int?,
    val outwardLabel: String?,
    val outwardDate: String?,
    val outwardUpgradeable: Boolean,
    val outwardSelected: Boolean,
    val returnLabel: String?,
    val returnDate: String?,
    val hasReturnLeg: Boolean,
    val returnUpgradeable: Boolean,
    val returnSelected: Boolean,
    val outwardPriceLabel: String?,
    val outwardToPaySuffix: String?,
    val returnPriceLabel: String?,
    val returnToPaySuffix: String?)
