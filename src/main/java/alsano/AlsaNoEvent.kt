/*
 * Events fed to AlsaNoStore's reducer: loading started, options loaded successfully, or loading
 * failed.
 */
package alsano

import app.backenddata.AmendmentOption
import app.styleable.ReducerEvent

sealed class AlsaNoEvent : ReducerEvent {

    object LoadingEvent : AlsaNoEvent()

    data class OnSuccess(
        val alsaNo: List<AmendmentOption>
    ) : AlsaNoEvent()

    object FailedEvent : AlsaNoEvent()
}
