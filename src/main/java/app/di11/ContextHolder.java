/*
 * Keeps a BaseScreenActivity and hands it to subclasses as a plain Context.
 */
package app.di11;

import android.content.Context;
import app.ui.BaseScreenActivity;

public class ContextHolder {

    protected BaseScreenActivity context;

    public ContextHolder(BaseScreenActivity context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }
}
