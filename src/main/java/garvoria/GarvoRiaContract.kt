package garvoria

/**
 * The railcard calls a screen asks GarvoRiaPresenter for; each answer goes to the attached view.
 */
interface GarvoRiaContract {
    var view: GarvoRiaView?

    fun attach(view: GarvoRiaView) {
        this.view = view
    }

    /** Links the railcard code [token] to the railcard account of the access token [oauth]. */
    fun linkDevice(token: String, oauth: String)

    /** Loads one railcard ([id]) of the railcard account of [token]. */
    fun removeGarvoRia(token: String, id: String)
    fun loadGarvoRiaList(token: String)

    /** Registers the railcard code [token] on this device. */
    fun obvaVex(token: String)
}
