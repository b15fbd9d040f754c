package com.selridex.app.model.selvodor;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Whether a train service still runs, with the notices about it.
 */
public class ServiceStatus {

    @SerializedName("is-cancelled")
    private boolean cancelled;

    @SerializedName("notices")
    private List<String> notices;

    public boolean isCancelled() {
        return cancelled;
    }

    public List<String> getNotices() {
        return notices;
    }

}
