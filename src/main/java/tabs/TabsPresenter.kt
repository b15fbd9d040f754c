/*
 * Presenter contract: back navigation and selecting the first or second tab.
 */
package tabs

import app.styleable.MvpView

interface TabsPresenter : MvpView<TabsView> {
    fun onBackRequested()
    fun selectSecondTab()
    fun selectFirstTab()
}
