/*
 * Serves the filter-selection activity as the Context and exposes ServiceFilterPresenterImpl as
 * ServiceFilterView. Both methods return existing objects unchanged.
 */
package app.serviceselection.di

import android.content.Context
import app.servicefilter.ServiceFilterPresenterImpl
import app.servicefilter.ServiceFilterView
import com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp.SelectServiceFilterActivity

class ServiceFilterModule(
    private val activity: SelectServiceFilterActivity
) {

    fun provideContext(): Context = activity

    fun bindPresenter(presenter: ServiceFilterPresenterImpl): ServiceFilterView = presenter
}
