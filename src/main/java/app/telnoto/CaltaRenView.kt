package app.telnoto

/** The PlusBus add-on screen's analytics: its screen view, the add click and an error. */
interface CaltaRenView {
    fun onScreenResumed()
    fun onAddCaltaRenClicked()
    fun onError(message: String)
}
