/*
 * Declares one inject call that takes a BusDalreNiaFragment, the fragment type FavouriteModule
 * wraps.
 */
package app.favourite.di;

import app.dalrenia.BusDalreNiaFragment;

public interface FavouriteInjector {

    void inject(BusDalreNiaFragment fragment);
}
