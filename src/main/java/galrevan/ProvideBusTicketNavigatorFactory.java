/*
 * Each get runs newInstance and then proxyProvideBusTicketNavigator, which asks the module for its
 * GalreVanView and throws with a fixed message if that is null. Nothing is cached in the factory,
 * so every call reads the module again. The static create has the same effect as the constructor.
 */
package galrevan;

import busticket.GalreVanView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's activity as the GalreVanView navigator.
 */
public final class ProvideBusTicketNavigatorFactory implements Factory<GalreVanView> {
	private final GalreVanModule module;

	public ProvideBusTicketNavigatorFactory(GalreVanModule module) {
		this.module = module;
	}

	@Override
	public GalreVanView get() {
		return newInstance(module);
	}

	public static ProvideBusTicketNavigatorFactory create(GalreVanModule module) {
		return new ProvideBusTicketNavigatorFactory(module);
	}

	public static GalreVanView newInstance(GalreVanModule module) {
		return proxyProvideBusTicketNavigator(module);
	}

	public static GalreVanView proxyProvideBusTicketNavigator(GalreVanModule instance) {
		return Preconditions.checkNotNull(instance.provideBusTicketNavigator(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
