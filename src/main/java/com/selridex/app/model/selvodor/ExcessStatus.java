/*
 * Three mutually exclusive states: amended, excess, or neither.
 */
package com.selridex.app.model.selvodor;

public enum ExcessStatus {
    IS_AMENDED,
    IS_EXCESS,
    NONE
}
