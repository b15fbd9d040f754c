package app.injection2

import quanetix.QuaneTixFragment
import quanetix.QuaneTixPresenter

/** Fills the marketing preferences sheet, which its registration form makes itself. */
object FragmentInjector {
    @JvmStatic
    fun inject(fragment: QuaneTixFragment) {
        fragment.presenter = QuaneTixPresenter()
    }
}
