package app.myaccount.registration

/**
 * A Nectar card number: the 11 digits after the card's fixed prefix 98263000, the last of them the
 * Luhn check digit of the whole 19-digit number.
 */
object NectarCardValidator {
    private const val PREFIX = "98263000"

    fun isValid(cardNumber: String): Boolean {
        if (cardNumber.length != 11 || !cardNumber.all { it.isDigit() }) return false
        val digits = (PREFIX + cardNumber).map { it - '0' }
        val sum = digits.reversed().mapIndexed { i, d ->
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }
}
