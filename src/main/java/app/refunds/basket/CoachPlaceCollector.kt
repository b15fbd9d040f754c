/*
 * Collects coach and place id pairs into a shared list, skipping any pair with an empty value.
 */
package app.refunds.basket

internal class CoachPlaceCollector(
        private val list: MutableList<Pair<String, String>>
): (String, String) -> Unit {

    override fun invoke(coach: String, placeId: String) {
        if (coach.isNotEmpty() && placeId.isNotEmpty()) {
            list.add(Pair(coach, placeId))
        }
    }
}
