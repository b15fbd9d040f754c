package app.wallet.pager;

/**
 * Provide a title for UI components to display to users.
 */
public interface TitleProvider {

  /**
   * @return an object, such as a string, title to display.
   */
  CharSequence getTitle();
}
