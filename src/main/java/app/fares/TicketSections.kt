/*
 * Picks the cheapest ticket set for a journey from two sources: the plain single fares in
 * ticketFares and the per-class double-single fares in doubleSingleFares. For each of standard,
 * standard premium and first class, a private getter uses the double-single fare list when one
 * exists. Otherwise it falls back to listOfCheapestFare over the matching class in ticketFares.
 * The has* checks decide which classes getCheapestFares compares, and it returns the candidate
 * with the lowest price total.
 */
package app.fares

import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.listOfCheapestFare
import com.selridex.app.provider.model.FareClassType
import java.util.ArrayList
import java.util.EnumMap

data class TicketSections(var ticketFares: Fares? = null,
                          var doubleSingleFares: EnumMap<FareClassType, DoubleSingleFare?> = EnumMap<FareClassType, DoubleSingleFare?>(FareClassType::class.java)) {

  /** The single fares of the journey, as the fare step reads them. */
  val fares: Fares? get() = ticketFares

  private val firstClassFares: List<Fare>?
    get() {
      // Double-single fares win over single fares whenever the class has an entry with a non-null
      // fare list.
      if (doubleSingleFares[FareClassType.FIRST_CLASS] != null && doubleSingleFares[FareClassType.FIRST_CLASS]!!.fares != null) {
        return doubleSingleFares[FareClassType.FIRST_CLASS]!!.fares!!
      }
      return listOfCheapestFare(ticketFares?.firstClass)
    }

  private val standardClassFares: List<Fare>?
    get() {
      if (doubleSingleFares[FareClassType.STANDARD] != null && doubleSingleFares[FareClassType.STANDARD]!!.fares != null) {
        return doubleSingleFares[FareClassType.STANDARD]!!.fares!!
      }
      return listOfCheapestFare(ticketFares?.standardClass)
    }

  private val standardPremiumFares: List<Fare>?
    get() {
      if (doubleSingleFares[FareClassType.STANDARD_PREMIUM] != null && doubleSingleFares[FareClassType.STANDARD_PREMIUM]!!.fares != null) {
        return doubleSingleFares[FareClassType.STANDARD_PREMIUM]!!.fares!!
      }
      return listOfCheapestFare(ticketFares?.standardPremium)
    }

  /**
   * Door-to-door journeys compare first class only. Candidates are added in the order standard,
   * premium, first, and the comparison is strictly greater, so on a tie the earlier one stays. For
   * example, standard at 30.0 and first at 30.0 returns standard. Returns null when no class
   * qualifies.
   */
  fun getCheapestFares(isDoor2Door: Boolean): List<Fare>? {
    val trainList: MutableList<List<Fare>> = ArrayList<List<Fare>>()
    if (hasStandardClassFares() && !isDoor2Door) {
      standardClassFares?.let { trainList.add(it) }
    }
    if (hasStandardPremiumFares() && !isDoor2Door) {
      standardPremiumFares?.let { trainList.add(it) }
    }
    if (hasFirstClassFares()) {
      firstClassFares?.let { trainList.add(it) }
    }
    var cheapestTrain: List<Fare>? = null
    var cheapestFare: Double? = null
    val iterator = trainList.iterator()
    while (iterator.hasNext()) {
      val train = iterator.next()
      // An empty list totals 0.0 and would therefore win.
      val fare = train.sumOf { it.price }
      if (cheapestFare == null) {
        cheapestFare = fare
        cheapestTrain = train
      } else if (cheapestFare.compareTo(fare) > 0) {
        cheapestFare = fare
        cheapestTrain = train
      }
    }
    return cheapestTrain
  }

  fun hasFirstClassFares(): Boolean {
    if (ticketFares != null && ticketFares!!.hasFirstClass) {
      return true
    }
    // A class mapped to null in the EnumMap counts as having no fares.
    return doubleSingleFares.containsKey(FareClassType.FIRST_CLASS) && doubleSingleFares[FareClassType.FIRST_CLASS] != null
  }

  fun hasStandardClassFares(): Boolean {
    if (ticketFares != null && ticketFares!!.hasStandardClass) {
      return true
    }
    return doubleSingleFares.containsKey(FareClassType.STANDARD) && doubleSingleFares[FareClassType.STANDARD] != null
  }

  fun hasStandardPremiumFares(): Boolean {
    if (ticketFares != null && ticketFares!!.hasStandardPremiumClass) {
      return true
    }
    return doubleSingleFares.containsKey(FareClassType.STANDARD_PREMIUM) && doubleSingleFares[FareClassType.STANDARD_PREMIUM] != null
  }


}
