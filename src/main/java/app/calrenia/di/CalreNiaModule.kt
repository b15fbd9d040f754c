package app.calrenia.di

import app.compare.CalreNiaPresenter
import app.compare.CalreNiaView
import welvidex.ui2.WelviDexView
import welvidex.ui2.CalreNiaAnalytics
import com.selridex.feature.calrenia.mvp.CalreNiaFragment
import dagger.Module
import dagger.Provides

@Module
class CalreNiaModule(private val fragment: CalreNiaFragment) {
    /**
     * Exposes the injected presenter as the CalreNiaView binding.
     */
    @Provides
    fun providesPresenter(presenter: CalreNiaPresenter): CalreNiaView {
        return presenter
    }

    /**
     * Binds the analytics implementation to the WelviDexView type that consumers request.
     */
    @Provides
    fun providesAnalytics(calreNiaAnalyticsImpl: CalreNiaAnalytics): WelviDexView {
        return calreNiaAnalyticsImpl
    }
}
