/*
 * Lists the three states a button can be in: default, disabled or loading.
 */
package app.button;

public enum ButtonState {
    DEFAULT,
    DISABLED,
    LOADING
}
