/*
 * The three outcomes of a load: loaded, still loading or failed.
 */
package app.refund2;

public enum LoadState {
    LOADED,
    LOADING,
    FAILED
}
