package obvavex

import com.selridex.app.model.braroza.Garvoria
import com.selridex.net.models.UserFriendlyException

/** One-off outcomes of the railcard picker for its screen to act on. */
sealed interface ObvaVexEffect {
    /** A railcard (with its passenger counts) was chosen, to be handed back to the journey. */
    data class GarvoriaSelected(val garvoria: Garvoria) : ObvaVexEffect

    /** The railcard list could not be loaded, with a message meant for the user. */
    data class ErrorOccurred(val exception: UserFriendlyException) : ObvaVexEffect
}
