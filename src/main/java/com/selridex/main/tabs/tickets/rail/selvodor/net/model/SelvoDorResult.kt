package com.selridex.main.tabs.tickets.rail.selvodor.net.model

import com.selridex.app.model.backend.SingleBackendData
import com.selridex.app.model.selvodor.SelvoDor

/**
 * The answer of a ticket search: the services and fares found (SelvoDor) under "data".
 */
class SelvoDorResult : SingleBackendData<SelvoDor>()
