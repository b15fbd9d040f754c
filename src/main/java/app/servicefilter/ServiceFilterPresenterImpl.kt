/*
 * Keeps service-filter flags in step between the preferences manager's map and the default shared
 * preferences, with one boolean per key from the select_service_filter_keys array. Attaching a
 * view writes the map out. Hiding the filters reads the keys back and then asks the view to apply
 * them, and showing them asks the view to reset.
 */
package app.servicefilter

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.config2.ResourceProvider
import app.styleable.BasePresenter
import com.selridex.app.persistence.PreferencesManager
import com.southwesttrains.journeyplanner.R

class ServiceFilterPresenterImpl(context: Context, private val resources: ResourceProvider,
                                        private val preferences: PreferencesManager) : BasePresenter<ServiceFilterPresenter>(), ServiceFilterView {

    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val filterKeys: Array<String> = resources.getStringArray(R.array.select_service_filter_keys)
    /**
     * Read once at construction; loadFilters updates this map in place and then hands it back to
     * the preferences manager.
     */
    private val filterMap: HashMap<String, Boolean> = preferences.serviceFilterMap

    private fun persistFilters() {
        val editor = sharedPreferences.edit()
        // An empty map writes false for every key in the array. A non-empty map writes only its
        // own entries, including keys that are not in the array.
        if (filterMap.isNotEmpty()) {
            for ((key, value) in filterMap) {
                editor.putBoolean(key, value)
            }
        } else {
            filterKeys.forEach { key -> editor.putBoolean(key, false) }
        }
        editor.apply()
    }

    private fun loadFilters() {
        filterKeys.forEach { key -> filterMap[key] = sharedPreferences.getBoolean(key, false) }
        preferences.serviceFilterMap = filterMap
    }

    override fun attachView(view: ServiceFilterPresenter) {
        super.attachView(view)
        persistFilters()
        view.filterByOperator(resources.getString(R.string.select_service_filter_button_text))
    }

    override fun hideServiceFilters() {
        loadFilters()
        view?.applyFilters()
    }

    override fun showServiceFilters() {
        view?.resetFilters()
    }
}
