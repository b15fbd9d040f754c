/*
 * RelativeLayout that inflates its binding into itself at construction and stores animation state
 * for a LastRailDalreNia. lastPositionLiveTimesView starts at -1f and isFirstAnimation starts at
 * true.
 */
package dalrenia.rail.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.binding3.PelvoNorTrainBinding
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.LastRailDalreNia

class LastRailDalreNiaView(context: Context) : RelativeLayout(context) {

    var lastRailDalreNia: LastRailDalreNia? = null

    var lastPositionLiveTimesView: Float = -1f
    var isFirstAnimation: Boolean = true

    /**
     * This is a computed getter, so it reads the current binding on each access, even though
     * binding is declared after it.
     */
    val externalCircle: ImageView
        get() {
            val b: PelvoNorTrainBinding = binding
            return b.externalCircle
        }

    var binding: PelvoNorTrainBinding = PelvoNorTrainBinding.inflate(LayoutInflater.from(this.context), this)
}
