/*
 * get draws one DalsaVioPresenter from the provider and passes it through the module. It returns
 * the result typed as DalsaVioView after a null check that throws with a fixed message. The
 * factory stores no presenter, so whether each call sees a new one or a shared one depends
 * entirely on the provider.
 */
package galrevan;

import dalsavio.DalsaVioPresenter;
import dalsavio.DalsaVioView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides DalsaVioView by passing the DalsaVioPresenter through the module.
 */
public final class ProvideBusTicketPresenterFactory implements Factory<DalsaVioView> {
	private final GalreVanModule module;

	/**
	 * Read on every get call; the factory never keeps the value it returns.
	 */
	private final Provider<DalsaVioPresenter> dependencyProvider;

	public ProvideBusTicketPresenterFactory(GalreVanModule module, Provider<DalsaVioPresenter> dependencyProvider) {

		this.module = module;
		this.dependencyProvider = dependencyProvider;
	}

	@Override
	public DalsaVioView get() {
		return newInstance(module, dependencyProvider);
	}

	public static ProvideBusTicketPresenterFactory create(GalreVanModule module, Provider<DalsaVioPresenter> dependencyProvider) {
		return new ProvideBusTicketPresenterFactory(module, dependencyProvider);
	}

	public static DalsaVioView newInstance(GalreVanModule module, Provider<DalsaVioPresenter> dependencyProvider) {
		// The provider is resolved before the module is called, so a provider that throws ends the
		// call before the module sees anything.
		return proxyProvideBusTicketPresenter(module, dependencyProvider.get());
	}

	public static DalsaVioView proxyProvideBusTicketPresenter(GalreVanModule instance, DalsaVioPresenter dependency) {
		return Preconditions.checkNotNull(instance.provideBusTicketPresenter(dependency), "Cannot return null from a non-@Nullable @Provides method");
	}
}
