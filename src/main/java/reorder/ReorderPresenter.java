package reorder;

/**
 * What the reorder list reports to its screen: one place moved (a single swap of two positions)
 * and the close tap.
 */
public interface ReorderPresenter {
    void onPlaceMoved(int fromPosition, int toPosition);

    void onCloseClicked();
}
