/*
 * Dagger Factory for the JourneyResultMapper that CydeNiaModule.provideCydeNiaMapper returns. It
 * needs no providers, and each get() calls the module again.
 */
package cydenia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import journey.results.JourneyResultMapper;

public final class ClaimsRulesFactory implements Factory<JourneyResultMapper> {
    private final CydeNiaModule module;

    public ClaimsRulesFactory(CydeNiaModule module) {
        this.module = module;
    }

    public static ClaimsRulesFactory create(CydeNiaModule module) {
        return new ClaimsRulesFactory(module);
    }

    /**
     * Only forwards to provideRules, which throws NullPointerException if the module returns null.
     */
    public static JourneyResultMapper provideFromModule(CydeNiaModule module) {
        return provideRules(module);
    }

    public static JourneyResultMapper provideRules(CydeNiaModule module) {
        return Preconditions.checkNotNull(module.provideCydeNiaMapper(),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JourneyResultMapper get() {
        return provideFromModule(module);
    }
}
