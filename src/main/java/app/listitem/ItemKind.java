/*
 * Marks a list entry as either an ordinary item or an action.
 */
package app.listitem;

public enum ItemKind {
  ITEM,
  ACTION
}
