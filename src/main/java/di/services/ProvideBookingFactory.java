/*
 * Holds only a static helper that asks PiddModule.providePiddPresenter for a BookingService, built
 * from an ItemProvider, a DepartureBoardMapper and an ActionsStore. The class is abstract and
 * declares no get(), so it cannot be instantiated itself and the helper is called directly.
 */
package di.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ticketui.DepartureBoardMapper;
import app.injection4.BookingService;
import pidd.tracking.ActionsStore;
import app.repository.ItemProvider;

public abstract class ProvideBookingFactory implements Factory<BookingService>  {


  public static BookingService provideBooking(PiddModule module,
                                                       ItemProvider useCase,
                                                       DepartureBoardMapper mapper,
                                                       ActionsStore analytics){
    // The arguments are forwarded in the order useCase, mapper, analytics, and a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePiddPresenter(useCase,mapper,analytics), "Cannot return null from a non-@Nullable @Provides method");

  }

}
