package demopage.di;

import com.selridex.demopage.controller.DemoPageActivity;

/**
 * Fills a demo page's injected members (built by AppComponent.addModule(DemoPageModule)).
 */
public interface DemoPageComponent {
    void inject(DemoPageActivity activity);
}
