package lorrerio;

import d10.d_2;
import d10.g_2;

import loading.LoadingCallbacks;

/**
 * Supplies the module's activity as LoadingCallbacks.
 */
public final class PromotionViewFactory implements d_2<LoadingCallbacks> {
    private final PromotionCodeModule module;

    public PromotionViewFactory(PromotionCodeModule module) {
        this.module = module;
    }

    public static PromotionViewFactory create(PromotionCodeModule module) {
        return new PromotionViewFactory(module);
    }

    public static LoadingCallbacks provideInstance(PromotionCodeModule module) {
        return provideNonNull(module);
    }

    public static LoadingCallbacks provideNonNull(PromotionCodeModule module) {
        // The activity is passed through g_2.c with the same must-not-be-null message.
        return g_2.c(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoadingCallbacks get() {
        return provideInstance(module);
    }
}
