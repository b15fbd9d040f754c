/*
 * Gson-mapped meta block carrying one nested BackendAttributions object under the JSON key
 * "attributions". The field stays null when that key is absent.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

public class BackendMeta {

    @SerializedName("attributions")
    private BackendAttributions attributions;

    public BackendAttributions getAttributions() {
        return attributions;
    }

    public void setAttributions(BackendAttributions attributions) {
        this.attributions = attributions;
    }
}
