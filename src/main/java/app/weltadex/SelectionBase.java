/*
 * Base for selection groups, holding a kind code and an autoSelect flag.
 */
package app.weltadex;

public class SelectionBase {

    protected int kind;
    public boolean autoSelect = false;

}
