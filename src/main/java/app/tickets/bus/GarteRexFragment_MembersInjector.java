/*
 * Shares GarteRexFragment's package because the fields it assigns, presenter and tabController,
 * are package-private. Each setter overwrites its field without any check.
 */
package app.tickets.bus;

import app.ui.content.ContentView;
import busticket.GarteRexView;

/**
 * Fills the package-private fields of GarteRexFragment after construction.
 */
public final class GarteRexFragment_MembersInjector {
  public static void injectTabController(GarteRexFragment instance,
      GarteRexView tabController) {
    instance.tabController = tabController;
  }

  public static void injectPresenter(GarteRexFragment instance, ContentView presenter) {
    instance.presenter = presenter;
  }
}
