package app.tickets.galnetor;

import android.content.Context;

import d10.d_2;

import f20.a_2;

import app.galnetor.GalneTorAdapter;
import callbacks.ActionCallback;

/**
 * Builds a new GalneTorPresenter on each get(), pulling the callback, context and adapter
 * from their providers at that moment.
 */
public final class GalneTorPresenter_Factory implements
        d_2<GalneTorPresenter> {

    private final a_2<ActionCallback> repositoryProvider;

    private final a_2<Context> contextProvider;

    private final a_2<GalneTorAdapter> adapterProvider;

    public GalneTorPresenter_Factory(final a_2<ActionCallback> repositoryProvider,
                                           final a_2<Context> contextProvider,
                                           final a_2<GalneTorAdapter> adapterProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
    }

    public static GalneTorPresenter_Factory create(final a_2<ActionCallback> repositoryProvider,
                                                         final a_2<Context> contextProvider,
                                                         final a_2<GalneTorAdapter> adapterProvider) {
        return new GalneTorPresenter_Factory(repositoryProvider, contextProvider, adapterProvider);
    }

    public static GalneTorPresenter newInstance(final a_2<ActionCallback> repositoryProvider,
                                                      final a_2<Context> contextProvider,
                                                      final a_2<GalneTorAdapter> adapterProvider) {
        // Arguments go in constructor order: callback, context, adapter; reordering providers
        // would not compile only if types differ, which they do here.
        return new GalneTorPresenter(repositoryProvider.get(), contextProvider.get(), adapterProvider.get());
    }

    @Override
    public GalneTorPresenter get() {
        return newInstance(repositoryProvider, contextProvider, adapterProvider);
    }
}
