package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di.galnetor.GalneTorModule
import app.tickets.galnetor.GalneTorView
import app.ui.BaseActivity
import callbacks.ActionCallback
import com.selridex.app.App
import com.selridex.app.model.selvodor.TicketService
import com.southwesttrains.journeyplanner.R

/**
 * Journey summary of one train service: a header with the total time and changes, a row per leg
 * and a row per disruption or notice. The toolbar's close icon ends the screen.
 */
class GalneTorActivity : BaseActivity(), ActionCallback {

    @JvmField var presenter: GalneTorView? = null

    override fun setupActivityViews() {
        App.getInstance().appComponent.plus(GalneTorModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_journey_summary, null)
        setContentView(root)
        presenter?.onViewCreated(root, savedInstanceState)
        presenter?.showService(intent.getParcelableExtra(EXTRA_TICKET_SERVICE))
    }

    override fun onAction() = finish()

    companion object {
        private const val EXTRA_TICKET_SERVICE = "extra_ticket_service"

        @JvmStatic
        fun start(context: Context?, ticketService: TicketService?) {
            context ?: return
            context.startActivity(Intent(context, GalneTorActivity::class.java).putExtra(EXTRA_TICKET_SERVICE, ticketService))
        }
    }
}
