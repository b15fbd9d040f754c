/*
 * Lists three selection kinds: checkbox, radio button or none.
 */
package app.dialog2;

public enum SelectionType {
    CHECKBOX,
    RADIOBUTTON,
    NONE;
}
