package app.myaccount.registration

import kotlin.Triple

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Forwards every change of the list to the presenter's view, if there is one.
class ListChangeObserver(initialValue: List<Triple<Int, String, String>>?, private val presenter: RegistrationPresenter) : ObservableProperty<List<Triple<Int, String, String>>?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<Triple<Int, String, String>>?, newValue: List<Triple<Int, String, String>>?) {
        // Null, empty and non-empty each lead to a different view call. Nothing happens while the
        // presenter has no view.
        if (newValue == null) {
            presenter.view?.showTimePicker()
        } else if (newValue.isEmpty()) {
            presenter.view?.hideFareOptions()
        } else {
            // Every element's third must be a String, or this cast throws.
            presenter.view?.showStations(newValue.map { it.third as String })

        }
    }
}
