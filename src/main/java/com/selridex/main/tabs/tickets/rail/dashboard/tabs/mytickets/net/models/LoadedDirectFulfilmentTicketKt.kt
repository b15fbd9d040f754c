/*
 * Converts between a JSON string and a string-keyed map of loaded tickets; the TypeToken keeps the
 * generic map type for JsonUtils, and a null parse yields an empty map.
 */
@file:JvmName("LoadedDirectFulfilmentTicketKt")

package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import json.JsonUtils
import com.google.gson.reflect.TypeToken

fun String.toLoadedTicketMap(): HashMap<String, LoadedDirectFulfilmentTicket> {
    val type = object : TypeToken<HashMap<String, LoadedDirectFulfilmentTicket>>() {}.type
    return JsonUtils.fromJson<HashMap<String, LoadedDirectFulfilmentTicket>>(this, type) ?: HashMap()
}

fun HashMap<String, LoadedDirectFulfilmentTicket>.toSecureString() = JsonUtils.toJson(this)
