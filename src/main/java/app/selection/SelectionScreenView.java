/*
 * Marker interface that adds no members to SearchScreen.
 */
package app.selection;

import app.navigation2.SearchScreen;

public interface SelectionScreenView extends SearchScreen {

}
