package lorrerio;

import d10.d_2;
import d10.g_2;

/**
 * Supplies the module's activity typed as c_2.
 */
public final class PromotionActivityFactory implements d_2<androidx.appcompat.app.c_2> {
    private final PromotionCodeModule module;

    public PromotionActivityFactory(PromotionCodeModule module) {
        this.module = module;
    }

    public static PromotionActivityFactory create(PromotionCodeModule module) {
        return new PromotionActivityFactory(module);
    }

    public static androidx.appcompat.app.c_2 provideInstance(PromotionCodeModule module) {
        return provideNonNull(module);
    }

    public static androidx.appcompat.app.c_2 provideNonNull(PromotionCodeModule module) {
        // The activity is passed through g_2.c with a message stating it must not be null.
        return g_2.c(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public androidx.appcompat.app.c_2 get() {
        return provideInstance(module);
    }
}
