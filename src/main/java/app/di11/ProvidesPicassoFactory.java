package app.di11;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for com.squareup.picasso.Picasso, built by AppModule from a Context.
 */
public final class ProvidesPicassoFactory 
    implements Factory<com.squareup.picasso.Picasso> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public ProvidesPicassoFactory(
      AppModule component, 
      Provider<Context> contextProvider) {  
    this.component = component;     
    this.contextProvider = contextProvider;
  }

  @Override
  public com.squareup.picasso.Picasso get() {
    return provide(component, contextProvider);  
  }

  /**
   * providePicasso runs on every call that reaches this method, so any caching has to come from a
   * scope. A null result throws a NullPointerException.
   */
  public static com.squareup.picasso.Picasso proxyProvide(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePicasso(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesPicassoFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new ProvidesPicassoFactory(component, contextProvider);
  }

  public static com.squareup.picasso.Picasso provide(AppModule component,
      Provider<Context> contextProvider) {
    // The Context is resolved first, then handed to the module.
    return proxyProvide(component, contextProvider.get());
  }
}
