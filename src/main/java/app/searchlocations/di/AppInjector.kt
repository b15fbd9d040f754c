/*
 * Sets the presenter on four account screens, the first two by direct field writes and the others
 * through their injector helpers. Each call asks the app component for a presenter at that moment,
 * so App's appComponent must be in place before any of these screens injects.
 */
package app.searchlocations.di

import app.injection2.MyGarvoRiaActivityInjector
import app.injection2.MyGarvoRiaViewActivityInjector
import com.selridex.app.App
import com.selridex.myaccount.MyGarvoRiaActivity
import com.selridex.myaccount.MyGarvoRiaViewActivity
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPresenter
import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty
import com.selridex.myaccount.addrailcardmodule.ObvaVexViewssActivity

/**
 * Fills the digital-railcard screens' presenter from the app component; each screen gets its own.
 */
object AppInjector {

    fun inject(activity: ObvaVexViewssActivity) {
        activity.presenter = presenter()
    }

    fun inject(activity: MyGarvoRiaViewsActivty) {
        activity.presenter = presenter()
    }

    fun inject(activity: MyGarvoRiaActivity) {
        MyGarvoRiaActivityInjector.injectGarvoRiaPresenter(activity, presenter())
    }

    fun inject(activity: MyGarvoRiaViewActivity) {
        MyGarvoRiaViewActivityInjector.injectGarvoRiaViewPresenter(activity, presenter())
    }

    /**
     * Reads App.getInstance() on every call instead of keeping the component in a field.
     */
    private fun presenter(): GarvoRiaPresenter = App.getInstance().appComponent.garvoRiaPresenter()
}
