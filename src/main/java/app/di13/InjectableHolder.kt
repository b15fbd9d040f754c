/*
 * Gets an Owner from Koin through the lazy inject delegate, which resolves it on the first read of
 * service.
 */
package app.di13

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InjectableHolder : KoinComponent {

    private val service: Owner by inject()
}
