/*
 * Fragment that shows carriage availability for one train service in a Compose view under a
 * toolbar. newInstance packs the train id, destination, service date and optional to-code into
 * arguments, and the lifecycle methods read them back. Fields are injected through a Dagger
 * subcomponent. onCreateView subscribes the Compose content to the reducer state and wires refresh
 * intents to the presenter. onViewCreated requests the journey and attaches the view, while
 * onResume and onPause send start and stop intents.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import app.analytics.train.JourneyActionsView
import app.capacity.CapacityIntent
import app.capacity.CapacityReducer
import app.capacity.CapacityState
import app.capacity.PlannerScreen
import app.capacity.PlannerView
import app.constraint.AnalyticsHelper
import app.di14.FragmentModule
import app.ui.BackPressHandler
import app.ui.HostedFragment
import app.ui.binding3.TrainInformationBinding
import com.selridex.app.App
import com.southwesttrains.journeyplanner.R
import java.util.Date
import javax.inject.Inject

class TrainInformationFragment :
    HostedFragment(),
    BackPressHandler,
    PlannerScreen {

    @Inject
    lateinit var presenter: PlannerView

    @Inject
    lateinit var mAnalytics: JourneyActionsView

    @Inject
    lateinit var reducer: CapacityReducer

    private lateinit var binding: TrainInformationBinding

    /**
     * Builds a subcomponent with FragmentModule and fills the three lateinit fields, which throw
     * if read before this injection has run.
     */
    override fun setupFragmentViews() {
        App
            .getInstance()
            .appComponent
            .plus(FragmentModule())
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TrainInformationBinding.inflate(inflater)
        (activity as AppCompatActivity).setSupportActionBar(binding.trainInformationToolbar)
        (activity as AppCompatActivity)
            .supportActionBar
            ?.run {
                setDisplayHomeAsUpEnabled(true)
                setTitle(R.string.carriage_availability_title)
                setDisplayShowTitleEnabled(true)
            }
        // The presenter receives the train id only when that argument is present.
        requireArguments().getString(arg_trainId)?.let { presenter.showMessage(it) }
        binding.trainInformationComposable.apply {
            setContent {
                // collectAsState subscribes to the reducer's state, so each new CapacityState
                // recomposes this content with the latest value.
                val capacityState =
                    reducer
                        .state
                        .collectAsState()
                        .unwrapState()
                // Falls back to an empty string when the destination argument is absent or null.
                val destination = requireArguments().getString(arg_destination, "")
                DrawTrainInformation(
                    capacityState,
                    destination,
                    { presenter.showSuggestions(CapacityIntent.RefreshIntent) },
                )
            }
        }
        return binding.root
    }

    /**
     * Reads the current value of the collected state; because it is read during composition, later
     * changes trigger recomposition.
     */
    private fun State<CapacityState>.unwrapState():
        CapacityState = this.value

    override fun onPause() {
        super.onPause()
        // Stop and start are paired across onPause and onResume, so every return from a pause
        // sends start again.
        presenter.showSuggestions(CapacityIntent.StopIntent)
    }

    override fun onResume() {
        super.onResume()
        presenter.showSuggestions(CapacityIntent.StartIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getLong yields 0 when the service date key is missing, so the service date handed to
        // safeLet is never null.
        AnalyticsHelper.safeLet(
            requireArguments().getString(arg_trainId),
            requireArguments().getLong(arg_serviceDate),
        ) { trainId, serviceDate ->
            presenter.showJourneyRequest(
                trainId,
                Date().apply {
                    // Rebuilds the Date from the epoch milliseconds that newInstance stored from
                    // Date.time.
                    time = serviceDate
                },
                requireArguments().getString(arg_toCode),
            )
        }
        // The view is attached only after the journey request has been sent to the presenter.
        presenter.attachView(this)
    }

    companion object {
        private const val arg_trainId = "trainId"
        private const val arg_toCode = "toCode"
        private const val arg_serviceDate = "serviceDate"
        private const val arg_destination = "destination"

        @JvmStatic
        fun newInstance(
            trainId: String,
            destination: String,
            serviceDate: Date,
            toCode: String?,
        ) = TrainInformationFragment().apply {
            // The Date is stored as its epoch millisecond Long and read back with getLong in
            // onViewCreated; toCode may be stored as null.
            arguments =
                bundleOf(
                    arg_trainId to trainId,
                    arg_destination to destination,
                    arg_serviceDate to serviceDate.time,
                    arg_toCode to toCode,
                )
        }
    }

    override fun provideAnalyticsListener(): JourneyActionsView {
        return mAnalytics
    }

    /**
     * Always returns false, leaving the back press unhandled by this fragment.
     */
    override fun onBackPressHandled() = false
}
