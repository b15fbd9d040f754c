/*
 * Carries the inputs for the select-service screen and gives them value semantics by hand. equals,
 * hashCode and toString each cover all sixteen constructor properties in declaration order. As a
 * result, two separately built argument sets with the same contents compare equal and hash alike.
 */
package app.selectservice

import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.provider.model.FareClassType

class SelectServiceFragmentArgs(
        val returnFares: Fares?,
        val selectServiceType: SelectServiceType,
        val isGroupSearch: Boolean,
        val searchOrigin: String?,
        val searchDestination: String?,
        val services: MutableList<TicketService>?,
        val passengers: Int,
        val adultsCount: Int,
        val childrenCount: Int,
        val braroZa: Int,
        val outwardSelvoDor: TicketService?,
        val originalOutwardFareClass: FareClassType?,
        val originalReturnFareClass: FareClassType?,
        val isRalriLinFlow: Boolean,
        val isChangeOutwardJourneySelected: Boolean,
        val isChangeReturnJourneySelected: Boolean
) {

    /**
     * Compares property by property and returns false at the first mismatch. Nullable properties
     * use Kotlin's ==, so two nulls count as equal and null never equals a non-null value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other type. The class is final, so only another
        // SelectServiceFragmentArgs gets past this point.
        if (other !is SelectServiceFragmentArgs) return false

        if (returnFares != other.returnFares) return false
        if (selectServiceType != other.selectServiceType) return false
        if (isGroupSearch != other.isGroupSearch) return false
        if (searchOrigin != other.searchOrigin) return false
        if (searchDestination != other.searchDestination) return false
        // Lists compare by their elements in order, not by identity, so two distinct lists holding
        // the same services match.
        if (services != other.services) return false
        if (passengers != other.passengers) return false
        if (adultsCount != other.adultsCount) return false
        if (childrenCount != other.childrenCount) return false
        if (braroZa != other.braroZa) return false
        if (outwardSelvoDor != other.outwardSelvoDor) return false
        if (originalOutwardFareClass != other.originalOutwardFareClass) return false
        if (originalReturnFareClass != other.originalReturnFareClass) return false
        if (isRalriLinFlow != other.isRalriLinFlow) return false
        if (isChangeOutwardJourneySelected != other.isChangeOutwardJourneySelected) return false
        if (isChangeReturnJourneySelected != other.isChangeReturnJourneySelected) return false

        return true
    }

    /**
     * Folds each property into the result with the usual multiply-by-31 step, treating null as 0
     * and a Boolean as 1 or 0. For example, with returnFares null the start is 0, so after the
     * next step the result is just selectServiceType's hash. Every property compared in equals is
     * folded here, so equal instances always get equal hashes, and Int overflow simply wraps
     * around.
     */
    override fun hashCode(): Int {
        var result = returnFares?.hashCode() ?: 0
        result = 31 * result + selectServiceType.hashCode()
        result = 31 * result + (if (isGroupSearch) 1 else 0)
        result = 31 * result + (searchOrigin?.hashCode() ?: 0)
        result = 31 * result + (searchDestination?.hashCode() ?: 0)
        result = 31 * result + (services?.hashCode() ?: 0)
        result = 31 * result + passengers
        result = 31 * result + adultsCount
        result = 31 * result + childrenCount
        result = 31 * result + braroZa
        result = 31 * result + (outwardSelvoDor?.hashCode() ?: 0)
        result = 31 * result + (originalOutwardFareClass?.hashCode() ?: 0)
        result = 31 * result + (originalReturnFareClass?.hashCode() ?: 0)
        result = 31 * result + (if (isRalriLinFlow) 1 else 0)
        result = 31 * result + (if (isChangeOutwardJourneySelected) 1 else 0)
        result = 31 * result + (if (isChangeReturnJourneySelected) 1 else 0)
        return result
    }

    /**
     * Renders every property as name=value, and nested objects and the list appear through their
     * own toString.
     */
    override fun toString(): String {
        return "SelectServiceFragmentArgs(returnFares=$returnFares, " +
                "selectServiceType=$selectServiceType, " +
                "isGroupSearch=$isGroupSearch, " +
                "searchOrigin=$searchOrigin, " +
                "searchDestination=$searchDestination, " +
                "services=$services, " +
                "passengers=$passengers, " +
                "adultsCount=$adultsCount, " +
                "childrenCount=$childrenCount, " +
                "braroZa=$braroZa, " +
                "outwardSelvoDor=$outwardSelvoDor, " +
                "originalOutwardFareClass=$originalOutwardFareClass, " +
                "originalReturnFareClass=$originalReturnFareClass, " +
                "isRalriLinFlow=$isRalriLinFlow, " +
                "isChangeOutwardJourneySelected=$isChangeOutwardJourneySelected, " +
                "isChangeReturnJourneySelected=$isChangeReturnJourneySelected)"
    }
}
