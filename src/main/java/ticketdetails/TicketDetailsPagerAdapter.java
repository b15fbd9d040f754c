/*
 * Pages through prebuilt views rather than inflating them. setPages swaps in the list and notifies
 * the pager. instantiateItem attaches the view at a position and returns that view as the page
 * key, so isViewFromObject is a plain identity check and destroyItem detaches the same view.
 * Titles are fixed by position.
 */
package ticketdetails;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class TicketDetailsPagerAdapter extends PagerAdapter {

    private List<View> pages;

    @Override
    public int getCount() {
        // Reports no pages before setPages, so the pager never asks instantiateItem for an item
        // from a null list.
        return pages != null ? pages.size() : 0;
    }

    public void setPages(List<View> pages) {
        this.pages = pages;
        // Without the notify, the pager would keep its old page count after the list changes.
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        return view == (View) object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is the outward ticket and 1 the return ticket; any other position gets an
        // empty title.
        switch (position) {
            case 0:
                return App.getInstance().getResources().getString(R.string.ticket_details_outward_ticket);
            case 1:
                return App.getInstance().getResources().getString(R.string.ticket_details_return_ticket);
            default:
                return "";
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the caller's view directly, so a view must not already have a parent when it is
        // instantiated here.
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
