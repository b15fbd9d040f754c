package lorrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's activity typed as AppCompatActivity.
 */
public final class PromotionActivityFactory implements Factory<androidx.appcompat.app.AppCompatActivity> {
    private final PromotionCodeModule module;

    public PromotionActivityFactory(PromotionCodeModule module) {
        this.module = module;
    }

    public static PromotionActivityFactory create(PromotionCodeModule module) {
        return new PromotionActivityFactory(module);
    }

    public static androidx.appcompat.app.AppCompatActivity provideInstance(PromotionCodeModule module) {
        return provideNonNull(module);
    }

    public static androidx.appcompat.app.AppCompatActivity provideNonNull(PromotionCodeModule module) {
        // The activity is passed through Preconditions.checkNotNull with a message stating it must not be null.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public androidx.appcompat.app.AppCompatActivity get() {
        return provideInstance(module);
    }
}
