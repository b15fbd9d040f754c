package app.melberix;

import app.garverex.ElviRiaFragment;

/**
 * Component hook that fills a ElviRiaFragment's injected fields.
 */
public interface ElviRiaModuleInjector {

    void injectModule(ElviRiaFragment target);
}
