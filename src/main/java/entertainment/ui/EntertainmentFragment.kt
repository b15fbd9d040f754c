/*
 * Hosts a screen that opens an external link read from remote config. Injection runs in
 * setupFragmentViews through the app-wide component extended with a ParserModule for this
 * fragment; the injected fields are lateinit, so that step must run before onViewCreated or
 * onResume touch them. The view binding exists only between onCreateView and onDestroyView, and
 * the injected TvView gets the root view once it is created. Each resume refreshes the button
 * label and logs a landing-page event, while a launch logs two events and then either opens the
 * URL or shows a toast and reports the bad URL.
 */
package entertainment.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.analytics.AnalyticsImpl
import app.reporting.CrashReporter
import app.analytics5.AnalyticsReadyListener
import app.config2.RemoteConfigProvider
import app.infotainment.InfotainmentActions
import app.ui.HostedFragment
import app.ui.binding3.TvFragmentBinding
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tv.ui.TvView
import com.southwesttrains.journeyplanner.R
import java.net.MalformedURLException
import javax.inject.Inject
import parser.ParserModule
import tvnavigation.TvNavigator

class EntertainmentFragment : HostedFragment(), TvNavigator {


    override fun provideAnalyticsListener(): AnalyticsReadyListener? {
        return null
    }

    @Inject
    lateinit var mPresentation: TvView

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var mAnalytics: InfotainmentActions

    @Inject
    lateinit var firstAnalytics: AnalyticsImpl

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    @Inject
    lateinit var crashReporter: CrashReporter

    private var _binding: TvFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * there.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun refreshState() {
        mPresentation.setButtonLabel()
        mAnalytics.trackLandingPage()
    }

    private fun showEntertainmentError() {
        Toast.makeText(requireContext(), getString(R.string.entertainment_could_not_be_opened), Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun newInstance() = EntertainmentFragment()
    }

    override fun onLaunchClicked() {
        firstAnalytics.trackEntertainmentOpened()
        mAnalytics.trackLaunchInfotainment()

        val url = remoteConfigProvider.getGoMediaUrl()

        // A null URL, or one that does not match Patterns.WEB_URL, is not opened; the toast is
        // shown instead, and the value, even null, is wrapped in a MalformedURLException and
        // reported.
        if (url != null && isValidUrl(url)) {
            openExternalUrl(url)
        } else {
            showEntertainmentError()
            reportInvalidUrl(url)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only request code 50 together with RESULT_OK refreshes the label; any other request
            // code goes to the superclass.
            50 -> {
                if (resultCode == Activity.RESULT_OK) {
                    mPresentation.setButtonLabel()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = TvFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be released while the fragment
        // instance itself lives on.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        refreshState()
    }

    override fun setupFragmentViews() {
        App.getInstance().appComponent.plus(ParserModule(this)).accept(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresentation.onViewCreated(binding.root, savedInstanceState)
    }

    private fun isValidUrl(url: String): Boolean = Patterns.WEB_URL.matcher(url).matches()

    private fun reportInvalidUrl(url: String?) {
        crashReporter.reportException(MalformedURLException(url))
    }
}
