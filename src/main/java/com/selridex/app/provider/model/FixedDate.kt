/*
 * Pairs a date string with a message, and both fields stay mutable.
 */
package com.selridex.app.provider.model

data class FixedDate(var date: String, var message: String)
