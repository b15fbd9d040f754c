package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A passenger on a ticket.
 *
 * @property fullName The full name of the passenger.
 * @property photocardId The ID of the passenger's photocard, if they have one.
 * @property ageGroup The age group of the passenger.
 */
@Serializable
@SerialName("com.selridex.kmm.wallet.domain.model.KmmPassenger")
data class KmmPassenger(
    val fullName: String?,
    val photocardId: String?,
    val ageGroup: KmmAgeGroup?,
) {
    /**
     * Age groups for which a passenger may have been booked.
     */
    @Serializable
    @SerialName("com.selridex.kmm.wallet.domain.model.KmmPassenger.KmmAgeGroup")
    enum class KmmAgeGroup(val value: String) {
        /**
         * fromValue matches on the value string, not the enum name, so renaming a constant is safe
         * only while its string stays the same.
         */
        ADULT("ADULT"),
        CHILD("CHILD");

        companion object {
            /**
             * Built on first lookup; if two constants ever shared a value, associateBy would keep
             * the last one.
             */
            private val map by lazy { values().associateBy { it.value } }

            /** Returns the age group with the given [value], or null if there is none. */
            fun fromValue(value: String?): KmmAgeGroup? = map[value]
        }
    }
}
