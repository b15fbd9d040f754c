/*
 * Supplies the promotion code activity as the LoadingCallbacks view. It reads the activity from
 * the module on each call and rejects null.
 */
package lorrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import loading.LoadingCallbacks;

public final class PromotionViewFactory implements Factory<LoadingCallbacks> {
    private final PromotionCodeModule module;

    public PromotionViewFactory(PromotionCodeModule module) {
        this.module = module;
    }

    public static PromotionViewFactory create(PromotionCodeModule module) {
        return new PromotionViewFactory(module);
    }

    public static LoadingCallbacks provideInstance(PromotionCodeModule module) {
        // Nothing is cached, so every call returns the activity the module was constructed with.
        return provideNonNull(module);
    }

    public static LoadingCallbacks provideNonNull(PromotionCodeModule module) {
        // The activity is passed through Preconditions.checkNotNull with the same must-not-be-null message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoadingCallbacks get() {
        return provideInstance(module);
    }
}
