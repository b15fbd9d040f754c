/*
 * Builds a PiddListViewModel by handing the refresh use case, state flow provider, departure board
 * mapper and ActionsStore to the module's createPiddPresenter.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.inject2.PiddListViewModel;

import app.repository.RefreshProvider;
import app.repository.StateFlowProvider;

import app.ticketui.DepartureBoardMapper;

import pidd.tracking.ActionsStore;

public final class ProvideCoordinatorFactory implements Factory<PiddListViewModel> {
  // Only the static provider method is used; this instance method is never called.
  @Override
  public PiddListViewModel get() {
    return provideCoordinator(null, null, null, null, null);
  }

  public static PiddListViewModel provideCoordinator(PiddDependencies module,
      RefreshProvider refreshPiddUseCase, StateFlowProvider piddUseCase, DepartureBoardMapper departureBoardMapper, ActionsStore analytics) {
    // Unlike the sibling factories, nothing is fetched from a Provider here; every dependency
    // arrives already resolved, and a null from createPiddPresenter throws a NullPointerException.
    return Preconditions.checkNotNull(module.createPiddPresenter(refreshPiddUseCase, piddUseCase, departureBoardMapper, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
