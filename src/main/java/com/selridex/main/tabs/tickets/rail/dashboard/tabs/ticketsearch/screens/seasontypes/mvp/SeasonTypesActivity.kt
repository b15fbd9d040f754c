/*
 * Lets the user pick a season ticket type from a list and hands that choice back to the calling
 * fragment as an activity result. The presenter is injected through a subcomponent built with
 * SeasonTypesModule. It is lateinit, so injection must happen before onCreate reaches attachView.
 * Once attached, the presenter drives the screen through showTicketTypes to fill the list and
 * returnSelectedTicketType once a row is chosen. It is detached in onDestroy.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import com.selridex.app.App
import com.selridex.app.SeasonTicketType
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.TicketTypesBinding
import javax.inject.Inject
import ticket.seasonlist.SeasonTicketAdapter
import seasonmodule.SeasonTypesModule
import app.season.ticket.SeasonTicketTypePresenter
import seasonticket.SeasonTicketTypeView

class SeasonTypesActivity : BaseActivity(), SeasonTicketTypeView {

    companion object {
        fun launch(fragment: Fragment, requestCode: Int) {
            // Starting from the fragment rather than its activity sends the result to that
            // fragment's onActivityResult under the given requestCode.
            fragment.startActivityForResult(Intent(fragment.context, SeasonTypesActivity::class.java), requestCode)
        }
    }

    @Inject
    lateinit var presenter: SeasonTicketTypePresenter


    private lateinit var binding: TicketTypesBinding
    private lateinit var mAdapter: SeasonTicketAdapter

    override fun setupActivityViews() {
        App.getInstance().appComponent.plus(SeasonTypesModule()).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TicketTypesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.attachView(this)

        setTitle(R.string.ticket_types_title)

        setSupportActionBar(binding.toolbarHolder.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showTicketTypes(seasonTicketTypes: List<SeasonTicketType>) {
        // The adapter is rebuilt on every call, and a row click passes its SeasonTicketType to the
        // presenter, which decides whether to return it.
        mAdapter = SeasonTicketAdapter(seasonTicketTypes) { presenter.onTicketTypeSelected(it) }
        binding.ticketTypesList.layoutManager = LinearLayoutManager(this)
        binding.ticketTypesList.adapter = mAdapter
    }

    override fun returnSelectedTicketType(ticketType: SeasonTicketType) {
        val intent = Intent()
        // The caller must read the chosen type back under this same extra key.
        intent.putExtra("ticket_season_type", ticketType)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is handled like Back, so no result is set on this path.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
