/*
 * Base list item holding one layout resource id, set at construction and never changed.
 */
package payment.cards;

public class LayoutItem {

  private final int layoutRes;

  public LayoutItem(final int layoutRes) {
    this.layoutRes = layoutRes;
  }

  public final int getLayoutRes() {
    return layoutRes;
  }

}
