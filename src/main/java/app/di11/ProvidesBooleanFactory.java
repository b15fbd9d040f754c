/*
 * Supplies a Boolean answer from AppModule.isFlavourPico, given a FlavourProvider fetched from
 * sessionProvider. Unlike the object factories here, it makes no null check, since the module
 * returns a primitive.
 */
package app.di11;

import app.config2.FlavourProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidesBooleanFactory 
    implements Factory<Boolean> {
  private final AppModule component;

  private final Provider<FlavourProvider> sessionProvider;

  public ProvidesBooleanFactory(
      AppModule component, 
      Provider<FlavourProvider> sessionProvider) {  
    this.component = component;     
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Boolean get() {
    return provide(component, sessionProvider);  
  }

  public static boolean proxyProvide(AppModule instance, FlavourProvider flavourProvider) {
    return instance.isFlavourPico(flavourProvider);
  }

  public static ProvidesBooleanFactory create(AppModule component, 
      Provider<FlavourProvider> sessionProvider) {
    return new ProvidesBooleanFactory(component, sessionProvider);
  }

  /**
   * The primitive from proxyProvide is autoboxed to Boolean here, so get never returns null from
   * this path.
   */
  public static Boolean provide(AppModule component,
      Provider<FlavourProvider> sessionProvider) {
    return proxyProvide(component, sessionProvider.get());
  }
}
