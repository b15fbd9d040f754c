package app.util2

/** A card scheme's name as a card row shows it: "MASTERCARD" is "Mastercard", "PAGO_BANCOMAT" "Pago Bancomat". */
fun labelFor(cardType: String?): String =
    cardType.orEmpty().split('_').filter { it.isNotEmpty() }
        .joinToString(" ") { it.lowercase().replaceFirstChar(Char::titlecase) }
