/*
 * Draws train capacity with Compose from a CapacityState. drawPelvoNorHeader picks the vehicles
 * for capacityState.trainId, or else the first train's vehicles. It then shows a title row with
 * RefreshIcon, a CapacityError line while refreshState is FAILED, and a LazyRow built by
 * DrawTrainCarriageRow inside a BoxWithConstraints. drawTrainCapacityRefresh repeats the title,
 * RefreshIcon and error line without the coaches, sending both refresh and retry to onRefresh. The
 * internal helpers work out the gap between coaches, draw one coach and wrap an angle; only
 * RefreshIcon keeps state.
 */
package dalrenia.rail.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.capacity.CapacityState
import app.capacity.LoadState
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.OccupancyLevel
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityVehicle
import com.southwesttrains.journeyplanner.R

/**
 * Sizes in dp held as Float so the spacing arithmetic can mix them; each becomes a Dp with .dp
 * where it is drawn.
 */
private const val COACH_WIDTH = 40f
private const val EDGE_SPACING = 16f
private const val COACH_GAP = 4f

/**
 * The capacity header of the calling points screen: the selected train's coaches, coloured by how
 * busy each is, a refresh button that spins while loading, and a retry line when loading failed.
 * Tapping the coaches opens the train's information screen.
 */
@Composable
fun drawPelvoNorHeader(
    capacityState: CapacityState,
    selectFirstCapacityAction: () -> Unit,
    retryAction: () -> Unit,
    refreshAction: () -> Unit,
    selectFirstCapacityAndRefreshAction: () -> Unit,
) {
    // A map with no entry for trainId falls back to the first entry's vehicles; an empty map gives
    // an empty list, so no coaches are drawn.
    val vehicles = capacityState.trainCapacityMap[capacityState.trainId]?.vehicles
        ?: capacityState.trainCapacityMap.values.firstOrNull()?.vehicles.orEmpty()
    val loading = capacityState.refreshState == LoadState.LOADING
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = EDGE_SPACING.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.carriage_availability_title),
                modifier = Modifier.weight(1f).clickable(onClick = selectFirstCapacityAction)
            )
            RefreshIcon(loading, refreshAction)
        }
        if (capacityState.refreshState == LoadState.FAILED) {
            CapacityError(retryAction)
        }
        // The whole coach area is one tap target, and the BoxWithConstraints scope is passed as
        // this, which gives DrawTrainCarriageRow access to maxWidth.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().clickable(onClick = selectFirstCapacityAndRefreshAction)) {
            LazyRow(horizontalArrangement = Arrangement.Start, content = DrawTrainCarriageRow(vehicles, this, COACH_WIDTH, EDGE_SPACING, COACH_GAP))
        }
    }
}

/** The train information screen's top bar: its title, the refresh button and, when loading failed, a retry line. */
@Composable
fun drawTrainCapacityRefresh(capacityState: CapacityState, onRefresh: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = EDGE_SPACING.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.carriage_availability_title), modifier = Modifier.weight(1f))
            RefreshIcon(capacityState.refreshState == LoadState.LOADING, onRefresh)
        }
        if (capacityState.refreshState == LoadState.FAILED) {
            CapacityError(onRefresh)
        }
    }
}

/** A refresh button that spins while loading. */
@Composable
private fun RefreshIcon(loading: Boolean, onClick: () -> Unit) {
    // remember keeps the angle across recompositions, and reading rotation.value in the Icon
    // redraws it when the angle changes.
    val rotation = remember { mutableStateOf(0f) }
    // Keyed on loading: when loading flips, the running coroutine is cancelled and a new one
    // starts, and that is what ends the otherwise endless spin loop; with loading false only the
    // final animateTo runs.
    LaunchedEffect(loading) {
        val spin = Animatable(0f)
        while (loading) {
            spin.snapTo(0f)
            // Each turn snaps back to 0 and animates to 360 over 800 ms at a constant rate,
            // handing every frame to the updater built on rotation.
            spin.animateTo(360f, tween(800, easing = LinearEasing), block = FloatAnimateToUpdater(rotation))
        }
        spin.animateTo(0f, block = FloatAnimateToFinisher(rotation))
    }
    // Disabled while loading, so taps do not call onClick mid-load.
    IconButton(onClick = onClick, enabled = !loading) {
        Icon(Icons.Filled.Refresh, contentDescription = null, modifier = Modifier.rotate(rotation.value))
    }
}

@Composable
private fun CapacityError(onRetry: () -> Unit) {
    // Padding comes before clickable, so only the text itself, not its side margins, takes the
    // retry tap.
    Text(
        text = stringResource(R.string.calling_points_capacity_error),
        modifier = Modifier.padding(horizontal = EDGE_SPACING.dp).clickable(onClick = onRetry)
    )
}

/**
 * The gap between coaches: the coaches spread across the width when they all fit, else the
 * minimum gap and the row scrolls.
 */
internal fun calculateCoachSpacing(count: Int, maxWidth: Dp, coachWidth: Float, edgeSpacing: Float, coachGap: Float): Float {
    // Fewer than two coaches leave no gap to share, so the minimum gap is returned.
    if (count < 2) return coachGap
    val free = maxWidth.value - 2 * edgeSpacing - count * coachWidth
    // Example: 5 coaches, maxWidth 360, coach 40, edge 16: free = 360 - 32 - 200 = 128, and the
    // gap is 128 / 4 = 32. With 10 coaches free is -72, so the gap floors at coachGap.
    return maxOf(coachGap, free / (count - 1))
}

/** One coach: its letter on a block coloured by occupancy, followed by the gap to the next. */
@Composable
internal fun drawCoach(vehicle: RailCapacityVehicle, coachSpacing: Float, index: Int, count: Int) {
    // Any level not listed here takes the else colour.
    val colour = when (vehicle.occupancy) {
        OccupancyLevel.LOW -> Color(0xFF2E7D32)
        OccupancyLevel.MEDIUM -> Color(0xFFF9A825)
        OccupancyLevel.HIGH -> Color(0xFFC62828)
        else -> Color(0xFF9E9E9E)
    }
    Row {
        Column(
            modifier = Modifier.width(COACH_WIDTH.dp).background(colour).padding(vertical = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = vehicle.coachLetter ?: "", color = Color.White)
            Spacer(modifier = Modifier.height(2.dp))
        }
        // No spacer after the last coach, so the row ends flush with it.
        if (index < count - 1) Spacer(modifier = Modifier.width(coachSpacing.dp))
    }
}

/** Keeps the refresh icon's angle within one turn. */
internal fun setRotationValue(state: MutableState<Float>, value: Float) {
    // Kotlin's % keeps the sign: 370 gives 10, 720 gives 0, and -30 stays -30.
    state.value = value % 360f
}
