/*
 * Declares the single injection entry point that fills a CustomDialog's dependencies.
 */
package app.customalert.di;

import com.selridex.app.ui.customalert.controller.CustomDialog;

public interface CustomDialogInjector {
void inject(CustomDialog instance);
 }
