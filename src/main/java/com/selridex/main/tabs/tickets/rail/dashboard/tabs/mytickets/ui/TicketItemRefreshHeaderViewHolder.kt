/*
 * Shows a refresh header whose title is an optional timestamp described relative to now by the
 * injected formatter.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui

import app.ui.adapters.BaseViewHolder
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.southwesttrains.journeyplanner.R

import dateformat.WalletRelativeDateFormatter

class TicketItemRefreshHeaderViewHolder(itemView: View, private val walletRelativeDateFormatter: WalletRelativeDateFormatter) : BaseViewHolder<Long?>(itemView) {

    @BindView(R.id.refreshHeaderTitle)
    lateinit var refreshHeaderTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(date: Long?) {
        // A null date clears the title. Otherwise the text is computed against the clock at bind
        // time and stays fixed until the holder is bound again.
        refreshHeaderTitle.text = date?.let { walletRelativeDateFormatter.format(it, System.currentTimeMillis()) } ?: ""
    }
}
