package parser;

import android.content.Context;

import com.selridex.main.tabs.tv.ui.TvPresentationImpl;
import com.selridex.main.tabs.tv.ui.TvView;

import entertainment.ui.EntertainmentFragment;

/**
 * Bindings of one TV tab fragment: its screen, whose launch button goes back to the fragment.
 */
public class ParserModule {

    private final EntertainmentFragment fragment;

    public ParserModule(EntertainmentFragment fragment) {
        this.fragment = fragment;
    }

    Context provideContext() {
        return fragment.requireContext();
    }

    public TvView providePresentation() {
        return new TvPresentationImpl(provideContext(), fragment);
    }
}
