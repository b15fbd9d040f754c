package tabs

import app.styleable.BasePresenter

/**
 * Moves the sign-in / register pager between its tabs (the register form goes back to sign in
 * once an account is made) and passes the toolbar's back on to the screen.
 */
class TabsPresenterImpl : BasePresenter<TabsView>(), TabsPresenter {

    override fun onBackRequested() {
        view?.onBackRequested()
    }

    override fun selectSecondTab() {
        view?.selectSecondTab()
    }

    override fun selectFirstTab() {
        view?.selectFirstTab()
    }
}
