/*
 * A PagerAdapter whose pages are plain Views built by getView. Views of destroyed pages go into a
 * RecycleBin and are offered back as convertView when a page is instantiated. Pages whose type is
 * ITEM_VIEW_TYPE_IGNORE never enter or leave the bin.
 */
package app.ui.paging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final RecycleBin recycler;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    /**
     * Calls the abstract getViewTypeCount during construction, before subclass fields are
     * initialised, so its result must not depend on them.
     */
    RecyclingPagerAdapter(RecycleBin recycleBin) {
        recycler = recycleBin;
        recycler.setViewTypeCount(getViewTypeCount());
    }

    public abstract int getViewType(int position);

    public abstract int getViewTypeCount();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        int viewType = getViewType(position);
        if (viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE) {
            recycler.addScrapView(view, position, viewType);
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getViewType(position);
        View recycledView = viewType != AdapterView.ITEM_VIEW_TYPE_IGNORE ?
                recycler.getScrapView(position, viewType) :
                null;
        View view = getView(position, recycledView, container);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Moves active views into scrap before the pager reacts to the change.
     */
    @Override
    public void notifyDataSetChanged() {
        recycler.moveActiveToScrap();
        super.notifyDataSetChanged();
    }

}
