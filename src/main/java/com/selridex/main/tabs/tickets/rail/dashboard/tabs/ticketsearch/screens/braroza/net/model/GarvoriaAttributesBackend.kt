package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import com.google.gson.annotations.SerializedName

/**
 * Attribute limits for one garvoria type, mapped from hyphenated JSON keys through SerializedName. Nothing
 * here checks that each minimum is at most its maximum.
 */
class GarvoriaAttributesBackend(@field:SerializedName("name")
                                var name: String,
                                @field:SerializedName("max-adults")
                                var maxAdults: Int,
                                @field:SerializedName("min-adults")
                                var minAdults: Int,
                                @field:SerializedName("min-children")
                                var minChildren: Int,
                                @field:SerializedName("max-children")
                                var maxChildren: Int,
                                @field:SerializedName("must-specify-number")
                                var mustSpecifyNumber: Boolean)
