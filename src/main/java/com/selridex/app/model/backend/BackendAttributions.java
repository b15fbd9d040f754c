/*
 * Gson-mapped holder for one id string read from the JSON key "id", read-only after construction.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

public class BackendAttributions {

    @SerializedName("id")
    private String id;

    public BackendAttributions(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
