package app.di4;

import selectservice.SelectServiceFragment;

/**
 * Fills the service list's injected members (built by AppComponent.addModule(SelectServiceModule)).
 */
public interface SelectServiceInjector {
    void inject(SelectServiceFragment fragment);
}
