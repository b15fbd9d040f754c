package seasonmodule

import app.season.ticket.SeasonTicketTypePresenter
import config.ConfigManager
import dagger.Module
import dagger.Provides

/**
 * The season ticket types screen's presenter, over the ticket season types the config enables.
 */
@Module
class SeasonTypesModule {

    @Provides
    fun providePresenter(configManager: ConfigManager): SeasonTicketTypePresenter =
        SeasonTicketTypePresenter(configManager)
}
