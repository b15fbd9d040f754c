package app.myaccount.registration

import g20.u_2

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Forwards every change of the list to the presenter's view, if there is one.
class ListChangeObserver(initialValue: List<u_2<*, *>>?, private val presenter: RegistrationPresenter) : ObservableProperty<List<u_2<*, *>>?>(initialValue) {

    override fun afterChange(property: KProperty<*>, oldValue: List<u_2<*, *>>?, newValue: List<u_2<*, *>>?) {
        // Null, empty and non-empty each lead to a different view call. Nothing happens while the
        // presenter has no view.
        if (newValue == null) {
            presenter.view?.showTimePicker()
        } else if (newValue.isEmpty()) {
            presenter.view?.hideFareOptions()
        } else {
            // Every element's f() must return a String, or this cast throws.
            presenter.view?.showStations(newValue.map { it.f() as String })

        }
    }
}
