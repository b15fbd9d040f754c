/*
 * Gson target for an error response, holding the list found under "errors".
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorData {
    @SerializedName("errors")
    public List<ErrorDetails> errors;
}
