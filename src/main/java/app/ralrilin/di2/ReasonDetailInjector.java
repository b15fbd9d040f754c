/*
 * Declares the single injection entry point that fills a RalriLinReasonDetailFragment's
 * dependencies.
 */
package app.ralrilin.di2;

public interface ReasonDetailInjector {
void inject(com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailFragment instance);
 }
