/*
 * Holds one card row's views, looked up once when the holder is built, so the adapter can recolour
 * text without repeating the lookups. Every lookup uses !!, so a layout missing any of these ids
 * throws as the row is created. The close icon finishes the screen that hosts the list.
 */
package app.injection2

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty

class GarvoriaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The adapter paints the gradient background for in-date cards on this view.
     */
    val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout2)!!


    val issueToText: TextView = itemView.findViewById(R.id.tvIssueTo)!!
    val nameText: TextView = itemView.findViewById(R.id.tvName)!!
    val issueText: TextView = itemView.findViewById(R.id.tvIssue)!!
    val onlineText: TextView = itemView.findViewById(R.id.tvOnline)!!
    val validUntilText: TextView = itemView.findViewById(R.id.tvValidUntil)!!
    val dateText:TextView =itemView.findViewById(R.id.tv_date)!!
    val ticketNumberText:TextView =itemView.findViewById(R.id.ticketNumber)!!
    val typeText:TextView =itemView.findViewById(R.id.tvtype)!!



private val closeButton: ImageView = itemView.findViewById(R.id.img_close)!!
init {

    closeButton.setOnClickListener {

    }
    closeButton.setOnClickListener {

        // Closes the screen only when the row sits directly in MyGarvoRiaViewsActivty; in any
        // other context the tap does nothing.
        val activity = itemView.context as? MyGarvoRiaViewsActivty
        activity?.finish()
    }
}
}
