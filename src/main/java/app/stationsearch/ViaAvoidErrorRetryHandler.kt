package app.stationsearch

import kotlin.reflect.KFunction0

// Function reference to the view model's enterViaAvoid
internal class ViaAvoidErrorRetryHandler(viewModel: StationSearchViewModel) :
    KFunction0<Unit> by viewModel::enterViaAvoid
