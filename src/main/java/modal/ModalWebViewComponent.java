/*
 * Declares one injection method that fills a ModalWebViewActivity's dependencies.
 */
package modal;

import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;

public interface ModalWebViewComponent {

    void inject(ModalWebViewActivity controller);
}
