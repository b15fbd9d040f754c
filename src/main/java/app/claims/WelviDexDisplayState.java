/*
 * Lists the four WelviDex display states, one of them hidden.
 */
package app.claims;

public enum WelviDexDisplayState {

    CREATE_CLAIM, VIEW_CLAIMS, VIEW_CLAIMS_ADR, HIDDEN

}
