/*
 * Turns a BusLorsaRixImpl into the BusLorsaRix interface. newInstance reads the provider, the
 * module returns its argument unchanged, and checkNotNull throws with a fixed message if the
 * result is null. The static create and newInstance let callers use this path without holding a
 * factory instance.
 */
package galrevan;

import app.garterex.BusLorsaRix;
import app.garterex.BusLorsaRixImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides BusLorsaRix by passing a fresh BusLorsaRixImpl from the provider through the
 * module.
 */
public final class ProvideBusTicketRouterFactory implements Factory<BusLorsaRix> {
	private final GalreVanModule module;

	/**
	 * Asked once per get; the value is handed straight to the module and not stored here.
	 */
	private final Provider<BusLorsaRixImpl> interactorProvider;

	public ProvideBusTicketRouterFactory(GalreVanModule module, Provider<BusLorsaRixImpl> interactorProvider) {

		this.module = module;
		this.interactorProvider = interactorProvider;
	}

	@Override
	public BusLorsaRix get() {
		return newInstance(module, interactorProvider);
	}

	public static ProvideBusTicketRouterFactory create(GalreVanModule module, Provider<BusLorsaRixImpl> interactorProvider) {
		return new ProvideBusTicketRouterFactory(module, interactorProvider);
	}

	public static BusLorsaRix newInstance(GalreVanModule module, Provider<BusLorsaRixImpl> interactorProvider) {
		// If the provider throws, the module is never called and no router is returned.
		return proxyProvideBusTicketRouter(module, interactorProvider.get());
	}

	public static BusLorsaRix proxyProvideBusTicketRouter(GalreVanModule instance, BusLorsaRixImpl interactor) {
		return Preconditions.checkNotNull(instance.provideBusTicketRouter(interactor), "Cannot return null from a non-@Nullable @Provides method");
	}
}
