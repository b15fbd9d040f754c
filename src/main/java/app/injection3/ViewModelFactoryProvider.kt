/*
 * Supplies a ViewModelProvider.Factory on demand. Each call wraps the same view model producer in
 * a new ViewModelFactory.
 */
package app.injection3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import util.ViewModelFactory

internal class ViewModelFactoryProvider(
        private val viewModelProducer: () -> ViewModel
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory
            = ViewModelFactory(viewModelProducer)
}
