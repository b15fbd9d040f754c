package com.selridex.app.persistence;

/**
 * [BasePlace]
 * Encapsulates the common component
 * that all place entities holds
 */
public abstract class BasePlace {

}
