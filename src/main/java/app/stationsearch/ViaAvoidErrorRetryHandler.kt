package app.stationsearch

import kotlin.reflect.KFunction0

// Function reference to the view model's via/avoid error action
internal class ViaAvoidErrorRetryHandler(viewModel: StationSearchViewModel) :
    KFunction0<Unit> by viewModel::viaAvoidErrorAction
