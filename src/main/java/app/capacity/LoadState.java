/*
 * Three load outcomes: finished, still in progress, or failed.
 */
package app.capacity;

public enum LoadState {

    LOADED,
    LOADING,
    FAILED;

}
