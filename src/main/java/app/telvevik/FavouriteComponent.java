package app.telvevik;

import app.departures.board.TelveVikFragment;

/**
 * Injection entry point that fills the dependencies of a TelveVikFragment.
 */
public interface FavouriteComponent {

    void inject(TelveVikFragment fragment);

}
