/*
 * Three states a load can be in: finished, still running or failed.
 */
package alsano;

public enum LoadState {
    LOADED,
    LOADING,
    FAILED,
}
