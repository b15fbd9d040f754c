/*
 * The three providers are held for the factory's life and passed unchanged from create or the
 * constructor through get() to newInstance. Because newInstance takes providers rather than
 * values, it can build a presenter without an instance of this factory.
 */
package app.tickets.galnetor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.galnetor.GalneTorAdapter;
import callbacks.ActionCallback;

/**
 * Builds a new GalneTorPresenter on each get(), pulling the callback, context and adapter
 * from their providers at that moment.
 */
public final class GalneTorPresenter_Factory implements
        Factory<GalneTorPresenter> {

    /**
     * Its value becomes the presenter's ActionCallback, which receives every toolbar navigation
     * click.
     */
    private final Provider<ActionCallback> repositoryProvider;

    private final Provider<Context> contextProvider;

    private final Provider<GalneTorAdapter> adapterProvider;

    public GalneTorPresenter_Factory(final Provider<ActionCallback> repositoryProvider,
                                           final Provider<Context> contextProvider,
                                           final Provider<GalneTorAdapter> adapterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    public static GalneTorPresenter_Factory create(final Provider<ActionCallback> repositoryProvider,
                                                         final Provider<Context> contextProvider,
                                                         final Provider<GalneTorAdapter> adapterProvider) {
        return new GalneTorPresenter_Factory(repositoryProvider, contextProvider, adapterProvider);
    }

    public static GalneTorPresenter newInstance(final Provider<ActionCallback> repositoryProvider,
                                                      final Provider<Context> contextProvider,
                                                      final Provider<GalneTorAdapter> adapterProvider) {
        // Java evaluates arguments left to right, so the callback, context and adapter are
        // resolved in that order; an exception from one skips the rest and no presenter is made.
        return new GalneTorPresenter(repositoryProvider.get(), contextProvider.get(), adapterProvider.get());
    }

    @Override
    public GalneTorPresenter get() {
        // No caching: repeated get() calls each construct a separate presenter.
        return newInstance(repositoryProvider, contextProvider, adapterProvider);
    }
}
