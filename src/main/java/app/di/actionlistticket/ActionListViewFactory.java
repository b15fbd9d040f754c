/*
 * Supplies the ActionListener binding through ActionListTicketModule.provideActionListView, which
 * returns the module's activity, so every get() yields that same activity instance.
 */
package app.di.actionlistticket;

import lorsarix.ActionListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionListViewFactory implements Factory<ActionListener> {
    private final ActionListTicketModule module;

    public ActionListViewFactory(ActionListTicketModule module) {
        this.module = module;
    }

    public static ActionListViewFactory create(ActionListTicketModule module) {
        return new ActionListViewFactory(module);
    }

    public static ActionListener provideActionListViewChecked(ActionListTicketModule module) {
        return provideActionListViewNonNull(module);
    }

    public static ActionListener provideActionListViewNonNull(ActionListTicketModule module) {
        // A module holding a null activity fails here with a NullPointerException carrying the
        // @Provides message, instead of injecting null.
        return Preconditions.checkNotNull(module.provideActionListView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ActionListener get() {
        return provideActionListViewChecked(module);
    }
}
