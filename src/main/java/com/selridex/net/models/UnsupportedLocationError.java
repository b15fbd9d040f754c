/*
 * Empty checked exception type that carries no message, cause or extra data.
 */
package com.selridex.net.models;

public final class UnsupportedLocationError extends Exception {
}
