/*
 * Pages a fixed list of prebuilt views. instantiateItem adds the view at a position to the
 * container and returns that view as the page key. isViewFromObject matches by identity, and
 * destroyItem removes the view again, so the same views are reused. Page 0 is titled departures,
 * page 1 arrivals, and any other page gets an empty title.
 */
package app.realtime.rail;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class TabPagerAdapter extends PagerAdapter {

    private List<View> pages;

    public void setPages(List<View> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return App.getInstance().getResources().getString(R.string.real_time_tab_title_departures);
            case 1:
                return App.getInstance().getResources().getString(R.string.real_time_tab_title_arrivals);
            default:
                return "";
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = pages.get(position);
        container.addView(v);
        return v;
    }


    @Override
    public int getCount() {
        // There are zero pages until setPages is called.
        return null != pages ? pages.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == (View) o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
