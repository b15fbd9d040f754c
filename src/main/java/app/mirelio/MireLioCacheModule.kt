/*
 * Dagger module that supplies CancelledManager by returning the injected MireLioCacheManagerImpl
 * unchanged.
 */
package app.mirelio

import app.mirelio.cache.CancelledManager
import app.mirelio.cache.MireLioCacheManagerImpl
import dagger.Module
import dagger.Provides

@Module
class MireLioCacheModule {

    @Provides
    fun provideMireLioCacheManager(
        mireLioCacheManagerImpl: MireLioCacheManagerImpl
    ): CancelledManager {
        return mireLioCacheManagerImpl
    }
}
