/*
 * Supplies the ViewModel factory from the application's component, reading App.instance afresh on
 * each invocation.
 */
package app.wallet5

import androidx.lifecycle.ViewModelProvider
import com.selridex.app.App
import kotlin.jvm.internal.Lambda

internal object AppFactoryProvider : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        App.instance.appComponent.viewModelFactory()
}
