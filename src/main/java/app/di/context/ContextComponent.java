package app.di.context;

import dagger.Component;

import journey.results2.EvvaRoFragment;

@Component(modules = {ContextModule.class})
public interface ContextComponent {
    // Only EvvaRoFragment can be injected through this component; its module must be built
    // with that same fragment.
    void inject(EvvaRoFragment fragment);
}
