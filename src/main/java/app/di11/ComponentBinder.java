/*
 * Subcomponent contract that builds per-fragment injectors: each static helper asks the app
 * component for a new binder, builds a consumer from a module wrapping the fragment, then passes
 * that same fragment to accept. A fresh binder and ComponentStub are created on every call, so
 * nothing is shared between attachments.
 */
package app.di11;

import app.di.fragment3.FragmentComponentConsumer;
import app.di.fragment3.FragmentModule;
import app.more.MoreFragment;
import entertainment.ui.EntertainmentFragment;
import parser.ParserConsumer;
import parser.ParserModule;

public interface ComponentBinder {

    // Obtains this subcomponent from the app component, builds the fragment's component and injects the fragment.
    static void attachHandler(AppComponent appComponent, MoreFragment fragment) {
        ComponentBinder binder = appComponent.newComponentBinder(new ComponentStub());
        FragmentComponentConsumer handler = binder.buildHandler(new FragmentModule(fragment));
        handler.accept(fragment);
    }

    /**
     * Same three-step sequence as attachHandler, but yields a ParserConsumer for an
     * EntertainmentFragment.
     */
    static void attachParser(AppComponent appComponent, EntertainmentFragment fragment) {
        ComponentBinder binder = appComponent.newComponentBinder(new ComponentStub());
        ParserConsumer parser = binder.buildParser(new ParserModule(fragment));
        parser.accept(fragment);
    }

    FragmentComponentConsumer buildHandler(FragmentModule fragmentModule);

    ParserConsumer buildParser(ParserModule parserModule);
}
