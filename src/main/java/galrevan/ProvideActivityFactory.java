/*
 * Supplies the module's activity typed as AppCompatActivity. get goes through newInstance to
 * proxyProvideActivity, which calls provideActivity and throws with a fixed message if the result
 * is null. Nothing is cached here, so each call asks the module again and gets the same stored
 * activity.
 */
package galrevan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<androidx.appcompat.app.AppCompatActivity> {
	private final GalreVanModule module;

	public ProvideActivityFactory(GalreVanModule module) {
		this.module = module;
	}

	@Override
	public androidx.appcompat.app.AppCompatActivity get() {
		return newInstance(module);
	}

	public static ProvideActivityFactory create(GalreVanModule module) {
		return new ProvideActivityFactory(module);
	}

	public static androidx.appcompat.app.AppCompatActivity newInstance(GalreVanModule module) {
		return proxyProvideActivity(module);
	}

	public static androidx.appcompat.app.AppCompatActivity proxyProvideActivity(GalreVanModule instance) {
		return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
