/*
 * Callback type that receives a RequestDelegate through its single accept method.
 */
package app.di.core;

import ticketrequest.RequestDelegate;

public interface ComponentConsumer
{
    void accept(final RequestDelegate component);
}
