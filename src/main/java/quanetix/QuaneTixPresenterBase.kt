/*
 * Declares the presenter contract as abstract members only, typed through BasePresenter to
 * QuaneTixView. A concrete presenter must implement all eight, and no state is kept here.
 */
package quanetix

import app.styleable.BasePresenter

/** What the marketing preferences sheet asks of its presenter. */
abstract class QuaneTixPresenterBase : BasePresenter<QuaneTixView>() {
    abstract fun buildStatus(): QuaneTixStatus
    abstract fun setOverAge(overAge: Boolean)
    abstract fun selectYes()
    abstract fun selectNo()
    abstract fun togglePreference(i: Int, checked: Boolean)
    abstract fun setQuaneTix(quaneTix: List<String>)
    abstract fun validateSelection(): Boolean
    abstract fun updateView()
}
