/*
 * Keeps detached pager views for reuse, in one SparseArray heap per view type keyed by the
 * position each view last showed. setViewTypeCount must be called before anything else to create
 * the heaps. getScrapView removes and returns the view kept for the requested position, or else
 * the highest-positioned view of that type. moveActiveToScrap moves active views into the heaps
 * and then trims them.
 */
package app.ui.paging;

import android.util.SparseArray;
import android.view.View;

public class RecycleBin {
    private SparseArray<View>[] scrapViews;
    private int viewTypeCount;
    private SparseArray<View> currentScrap;

    /**
     * Both arrays start with length 0 and nothing here reassigns them. With that length, trimScrap
     * removes every scrap view.
     */
    private View[] activeViews = new View[0];
    private int[] activePositions = new int[0];

    private void trimScrap() {
        int activeLength = activeViews.length;
        final int scrapTypeCount = viewTypeCount;
        final SparseArray<View>[] rs = scrapViews;
        for (int typeNo = 0; typeNo < scrapTypeCount; typeNo++) {
            final SparseArray<View> scrapStack = rs[typeNo];
            final int itemCount = scrapStack.size();
            // Example: 5 scrap views with 2 active views give extras 3, which removes indexes 4, 3
            // and 2, the highest positions. If extras is 0 or less, nothing is removed.
            int extras = itemCount - activeLength;
            // Drop scrap views from the end beyond the number of active views
            for (int j = itemCount - 1; j >= (itemCount - extras); j--) {
                scrapStack.remove(scrapStack.keyAt(j));
            }
        }
    }

    /**
     * Removing the returned view stops it from being handed out twice; an empty heap yields null.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();
        if (size > 0) {
            // See if we still have a view for this position.
            for (int i=0; i<size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }
            int index = size-1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return r;
        } else {
            return null;
        }
    }

    /**
     * With one view type, viewType is ignored. Otherwise it indexes the heaps with no range check,
     * whereas getScrapView returns null for an out-of-range type.
     */
    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            currentScrap.put(position, scrap);
        } else {
            scrapViews[viewType].put(position, scrap);
        }
        scrap.setAccessibilityDelegate(null);
    }

    View getScrapView(int position, int viewType) {
        if (viewTypeCount == 1) {
            return retrieveFromScrap(currentScrap, position);
        } else if (viewType >= 0 && viewType < scrapViews.length) {
            return retrieveFromScrap(scrapViews[viewType], position);
        }
        return null;
    }

    /**
     * activePositions[i] serves as the view type and i as the heap key. Views of a negative type
     * are dropped rather than scrapped.
     */
    void moveActiveToScrap() {
        final View[] activeViews = this.activeViews;
        final int[] activePositions = this.activePositions;
        final boolean hasMultipleScrapHeaps = viewTypeCount > 1;

        SparseArray<View> scrap = currentScrap;
        for (int i = activeViews.length - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichScrap = activePositions[i];
                activeViews[i] = null;
                activePositions[i] = -1;

                if (shouldRecycleViewType(whichScrap)) {
                    if (hasMultipleScrapHeaps) {
                        scrap = scrapViews[whichScrap];
                    }

                    scrap.put(i, victim);
                    victim.setAccessibilityDelegate(null);
                }
            }
        }
        trimScrap();
    }

    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = viewTypeCount;
        currentScrap = scrapViews[0];
        this.scrapViews = scrapViews;
    }
    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }
}
