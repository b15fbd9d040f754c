/*
 * Screen state for AlsaNoStore: the loaded options and load status, starting empty and LOADED.
 */
package alsano

import app.backenddata.AmendmentOption
import app.styleable.ReducerState

data class AlsaNoState(
    val alsaNo: List<AmendmentOption> = emptyList(),
    val loadingState: LoadState = LoadState.LOADED
) : ReducerState
