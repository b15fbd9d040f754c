package com.selridex.app.model.selvodor

/** The cheapest of a class's fares as a one-fare list; null when the class has no fares. */
fun listOfCheapestFare(fares: List<Fare>?): List<Fare>? = fares?.minByOrNull { it.price }?.let { listOf(it) }
