/*
 * Generic Gson envelope for a backend response with three top-level blocks: data, links and meta.
 * The type parameter T only passes through to BackendData, so one envelope class serves every
 * payload type. Each block is null when its key is missing from the JSON.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

public class BackendModel<T> {

    @SerializedName("data")
    private BackendData<T> data;

    @SerializedName("links")
    private BackendLinks links;

    @SerializedName("meta")
    private BackendMeta meta;

    public BackendData<T> getData() {
        return data;
    }

    public BackendLinks getLinks() {
        return links;
    }

    public BackendMeta getMeta() {
        return meta;
    }

    public void setData(BackendData<T> data) {
        this.data = data;
    }

    public void setLinks(BackendLinks links) {
        this.links = links;
    }

    public void setMeta(BackendMeta meta) {
        this.meta = meta;
    }
}
