/*
 * Returns the constant whose wire value equals the string ignoring case, so "powercar" gives
 * POWERCAR; anything else gives UNKNOWN.
 */
@file:JvmName("VehicleTypeKt")

package com.selridex.main.tabs.plan.dalrenia.rail.net.models

fun String.toVehicleType() = (VehicleType.values()).firstOrNull { this.equals(it.value, true) }
    ?: VehicleType.UNKNOWN
