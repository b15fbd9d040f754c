/*
 * Defines two journey modes: JOURNEY_SELECTION and VIEW_CLAIMS.
 */
package app.navigation;

public enum JourneyMode { 
    JOURNEY_SELECTION, VIEW_CLAIMS
}
