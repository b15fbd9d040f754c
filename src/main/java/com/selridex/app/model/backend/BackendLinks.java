/*
 * Gson fills both fields from a paged answer; getNext gives the link of the following page.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

/**
 * Links of a paged answer.
 */
public class BackendLinks {

    @SerializedName("self")
    private String self;

    @SerializedName("next")
    private String next;

    public String getSelf() {
        return self;
    }

    public String getNext() {
        return next;
    }

}
