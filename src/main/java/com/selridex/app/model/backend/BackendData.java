package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;
import com.selridex.net.models.BaseRefreshResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * An answer whose payload is a list under "data", with the error fields of every answer.
 */
public class BackendData<T> extends BaseRefreshResponse {

    @SerializedName("data")
    private List<T> data = new ArrayList<>();

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
