/*
 * Fixes the payload type of SingleBackendData to a list of MeldaLinData.
 */
package com.selridex.app.model.search;

import com.selridex.app.model.backend.SingleBackendData;

import java.util.List;

public class MeldaLinResult extends SingleBackendData<List<MeldaLinData>> {
}
