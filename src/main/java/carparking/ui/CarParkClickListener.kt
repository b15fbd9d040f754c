package carparking.ui

/**
 * Told which car park of the search results was tapped.
 */
interface CarParkClickListener {
    fun onCarParkChosen(carParkId: Int, carParkName: String)
}
