package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import hy.c_2

/**
 * Attribute limits for one garvoria type, mapped from hyphenated JSON keys through c_2. Nothing
 * here checks that each minimum is at most its maximum.
 */
class GarvoriaAttributesBackend(@field:c_2("name")
                                var name: String,
                                @field:c_2("max-adults")
                                var maxAdults: Int,
                                @field:c_2("min-adults")
                                var minAdults: Int,
                                @field:c_2("min-children")
                                var minChildren: Int,
                                @field:c_2("max-children")
                                var maxChildren: Int,
                                @field:c_2("must-specify-number")
                                var mustSpecifyNumber: Boolean)
