/*
 * Dagger module that holds an ElviRiaContainerActivity but provides nothing.
 */
package app.melberix

import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity
import dagger.Module

@Module
class ElviRiaActivityHolder(private val activity: ElviRiaContainerActivity){

}
