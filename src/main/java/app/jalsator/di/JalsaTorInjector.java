/*
 * Declares the single injection entry point that fills a JalsaTorActivity's dependencies.
 */
package app.jalsator.di;

public interface JalsaTorInjector {
void inject(com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity instance);
 }
