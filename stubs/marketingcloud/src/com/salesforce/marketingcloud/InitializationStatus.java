/*
 * Stand-in for the Salesforce Marketing Cloud SDK's initialisation result (the SDK is not served
 * here).
 */
package com.salesforce.marketingcloud;

public final class InitializationStatus {

    public enum Status { SUCCESS, FAILED }

    private final Status status;

    InitializationStatus(Status status) {
        this.status = status;
    }

    public Status status() {
        return status;
    }

    public boolean isUsable() {
        return status == Status.SUCCESS;
    }
}
