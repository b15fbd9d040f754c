/*
 * Supplies PromoCodeScreen for injection from an activity provider and a LoadingCallbacks
 * provider. create only stores the two providers. get() calls provideScreen, which resolves both
 * providers at that moment and passes them to the PromoCodeScreen constructor. Nothing is cached,
 * so each get() yields a new screen whose binding stays unset until its onViewCreated runs.
 */
package app.promocode;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import javax.inject.Provider;
import loading.LoadingCallbacks;

public final class PromoCodeScreenFactory implements Factory<PromoCodeScreen> {
    private final Provider<AppCompatActivity> activityProvider;
    private final Provider<LoadingCallbacks> navigatorProvider;

    public PromoCodeScreenFactory(
        Provider<AppCompatActivity> activityProvider,
        Provider<LoadingCallbacks> navigatorProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static PromoCodeScreenFactory create(
        Provider<AppCompatActivity> activityProvider,
        Provider<LoadingCallbacks> navigatorProvider) {
        return new PromoCodeScreenFactory(activityProvider, navigatorProvider);
    }

    public static PromoCodeScreen provideScreen(Provider<AppCompatActivity> activityProvider,
                                                Provider<LoadingCallbacks> navigatorProvider) {
        return new PromoCodeScreen(activityProvider.get(), navigatorProvider.get());
    }

    @Override
    public PromoCodeScreen get() {
        return provideScreen(activityProvider, navigatorProvider);
    }
}
