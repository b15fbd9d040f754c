/*
 * Holds a RequestDelegate and exposes it, along with two pass-through bindings, to the factories
 * in this package. bindService and bindCache return their argument unchanged, only widening it to
 * the interface type. provideClient returns the stored delegate as a FragmentStackFragment.
 */
package app.di.core;

import app.disruption.DisruptionView;
import app.disruption.DisruptionViewImpl;
import app.ui.FragmentStackFragment;
import ticketrequest.RequestDelegate;
import ticketrequest.RequestSender;
import ticketrequest.RequestSenderImpl;

public class CoreModule
{
    /**
     * Fixed at construction and returned as is; a null here makes ClientFactory throw.
     */
    private RequestDelegate component;

    public CoreModule(final RequestDelegate component)
    {
        this.component = component;
    }

    RequestSender bindService(final RequestSenderImpl impl)
    {
        return impl;
    }

    DisruptionView bindCache(final DisruptionViewImpl impl)
    {
        return impl;
    }

    FragmentStackFragment provideClient()
    {
        return component;
    }
}
