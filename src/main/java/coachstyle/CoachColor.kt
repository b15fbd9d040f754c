package coachstyle

import androidx.compose.ui.graphics.Color
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.OccupancyLevel
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityVehicle

/** A coach's block colour on the train information screen: how busy it is, grey when unknown. */
fun coachColor(coach: RailCapacityVehicle): Color = when {
    coach.isUnreserved == true -> Color(0xFFBBDEFB)
    coach.occupancy == OccupancyLevel.LOW -> Color(0xFFC8E6C9)
    coach.occupancy == OccupancyLevel.MEDIUM -> Color(0xFFFFE0B2)
    coach.occupancy == OccupancyLevel.HIGH -> Color(0xFFFFCDD2)
    else -> Color(0xFFEEEEEE)
}
