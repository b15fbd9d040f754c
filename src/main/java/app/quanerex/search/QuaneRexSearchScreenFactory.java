/*
 * Dagger factory that supplies the search screen's four dependencies, which are the context, the
 * activity, the presenter and the adapter, each through its own provider.
 */
package app.quanerex.search;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import meldalin.MeldaLinView;

/**
 * Builds a QuaneRexSearchScreen. Each get() resolves all four providers again, so a new screen
 * is made each time unless the providers are scoped.
 */
public final class QuaneRexSearchScreenFactory implements Factory<QuaneRexSearchScreen> {
    /**
     * Providers are held unresolved until get() or newInstance asks for a screen.
     */
    private final Provider<Context> context;

    private final Provider<Activity> activity;

    private final Provider<MeldaLinView> searchPresenter;

    private final Provider<QuaneRexAdapter> adapter;

    public QuaneRexSearchScreenFactory(
            Provider<Context> context, Provider<Activity> activity, Provider<MeldaLinView> searchPresenter, Provider<QuaneRexAdapter> adapter) {

        this.context = context;
        this.activity = activity;
        this.searchPresenter = searchPresenter;
        this.adapter = adapter;
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static QuaneRexSearchScreenFactory create(Provider<Context> context,
                                                        Provider<Activity> provider,
                                                        Provider<MeldaLinView> meldaLinView, Provider<QuaneRexAdapter> adapter) {
        return new QuaneRexSearchScreenFactory(context, provider, meldaLinView, adapter);
    }

    /**
     * Resolves the providers in constructor-argument order. The Activity provider must yield an
     * AppCompatActivity, because the screen's constructor casts it.
     */
    public static QuaneRexSearchScreen newInstance(Provider<Context> context, Provider<Activity> activity, Provider<MeldaLinView> meldaLinView, Provider<QuaneRexAdapter> adapter) {
        return new QuaneRexSearchScreen(context.get(), activity.get(), meldaLinView.get(), adapter.get());
    }

    @Override
    public QuaneRexSearchScreen get() {
        return newInstance(context, activity, searchPresenter, adapter);
    }
}
