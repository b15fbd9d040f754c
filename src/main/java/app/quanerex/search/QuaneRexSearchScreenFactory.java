package app.quanerex.search;

import android.app.Activity;
import android.content.Context;

import factories.DaggerFactory;
import providers.DaggerProvider;
import meldalin.MeldaLinView;

/**
 * Builds a QuaneRexSearchScreen. Each get() resolves all four providers again, so a new screen
 * is made each time unless the providers are scoped.
 */
public final class QuaneRexSearchScreenFactory implements DaggerFactory<QuaneRexSearchScreen> {
    private final DaggerProvider<Context> context;

    private final DaggerProvider<Activity> activity;

    private final DaggerProvider<MeldaLinView> searchPresenter;

    private final DaggerProvider<QuaneRexAdapter> adapter;

    /**
     * Argument order must match the screen constructor: context, activity, presenter, adapter.
     */
    public QuaneRexSearchScreenFactory(
            DaggerProvider<Context> context, DaggerProvider<Activity> activity, DaggerProvider<MeldaLinView> searchPresenter, DaggerProvider<QuaneRexAdapter> adapter) {

        this.context = context;
        this.activity = activity;
        this.searchPresenter = searchPresenter;
        this.adapter = adapter;
    }

    public static QuaneRexSearchScreenFactory create(DaggerProvider<Context> context,
                                                        DaggerProvider<Activity> provider,
                                                        DaggerProvider<MeldaLinView> meldaLinView, DaggerProvider<QuaneRexAdapter> adapter) {
        return new QuaneRexSearchScreenFactory(context, provider, meldaLinView, adapter);
    }

    public static QuaneRexSearchScreen newInstance(DaggerProvider<Context> context, DaggerProvider<Activity> activity, DaggerProvider<MeldaLinView> meldaLinView, DaggerProvider<QuaneRexAdapter> adapter) {
        // The activity provider must supply an AppCompatActivity, or the screen constructor throws
        // ClassCastException.
        return new QuaneRexSearchScreen(context.get(), activity.get(), meldaLinView.get(), adapter.get());
    }

    @Override
    public QuaneRexSearchScreen get() {
        return newInstance(context, activity, searchPresenter, adapter);
    }
}
