/*
 * Pager adapter of one-day pages built around a start date. buildDateItems fills a chronological
 * list of labelled DateItems, and instantiateItem shows each one as a pooled TextView tagged with
 * its date key. Once enableSelection has run, onPageSelected turns the shown page back into the
 * selected Calendar. setStartDate rebuilds the list, getCurrentPage gives the start date's index,
 * and release drops the list so getCount reports zero.
 */
package app.timepicker2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dates.DateItem;
import datetime.DateTimeUtils;
import app.log.Logger2;

import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Deprecated
public class DatePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Context context;
    private List<DateItem> dateItems;
    private Calendar selectedDate;
    private Calendar todayCalendar;
    /**
     * Stays false until enableSelection, so page changes made during setup cannot overwrite the
     * start date.
     */
    private boolean selectionEnabled = false;
    private ViewRecycler recycler;
    /**
     * Holds the loop counter at which today was met, or -1; getCurrentPage derives the start page
     * from it.
     */
    private int currentIndex;

    public DatePagerAdapter(Context context) {
        this.context = context;
    }

    public void init(Calendar startDate) {
        // The list must exist before setStartDate, because buildDateItems clears and fills it.
        dateItems = new ArrayList<>();
        setStartDate(startDate);
        recycler = new ViewRecycler();
    }

    public void release() {
        dateItems = null;
        context = null;
    }

    public void setStartDate(Calendar startDate) {
        todayCalendar = DateTimeUtils.today();
        // Keeps the caller's Calendar itself; buildDateItems moves it and then restores its
        // original instant.
        selectedDate = startDate;
        buildDateItems();
    }

    /**
     * Walks backwards from the start plus 280 days, prepending each day, so the list ends up
     * ascending. Today is looked for only from the start date downwards, and the walk stops once
     * today is added. For a start of today plus 10 days, today is met at i = 270, giving 291 items
     * with the start at index 10. A past start never meets today and yields all 560 days.
     */
    private void buildDateItems() {
        long currentTimeMillis = selectedDate.getTimeInMillis();
        selectedDate.add(Calendar.DATE, 280); // Move 280 days (40 weeks) ahead.
        dateItems.clear();
        currentIndex = -1;
        for (int i = 560; i > 0; i--) { // Change this number to set how many calendar days are displayed.
            if (i < 281 && isToday(selectedDate)) {
                currentIndex = i;
                DateItem dateItem = new DateItem(App.getInstance().getString(R.string.time_picker_today), DateTimeUtils.toDateKey(selectedDate));
                dateItems.add(0, dateItem);
                break;
            } else {
                DateItem dateItem = new DateItem(DateTimeUtils.formatDayLabel(selectedDate), DateTimeUtils.toDateKey(selectedDate));
                dateItems.add(0, dateItem);
            }
            selectedDate.add(Calendar.DATE, -1);
        }
        selectedDate.setTimeInMillis(currentTimeMillis);
        notifyDataSetChanged();
    }

    /**
     * Compares date fields only, against the today captured at the last setStartDate, so the time
     * of day is ignored.
     */
    private boolean isToday(Calendar calendar) {
        return (todayCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                todayCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                todayCalendar.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onPageSelected(int position) {
        if (selectionEnabled) {
            // Replaces the stored Calendar with a new one parsed from the page's date key.
            selectedDate = DateTimeUtils.fromDateKey(dateItems.get(position).getKey());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Logger2.tag("DatePagerAdapter").verbose("onPageScrollStateChanged: ");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger2.tag("DatePagerAdapter").verbose("onPageScrolled: ");
    }

    public void enableSelection() {
        selectionEnabled = true;
    }

    public int getCurrentPage() {
        // 280 - currentIndex equals the days from today to the start, for example 10 for today
        // plus 10. In a full 560-day list the start sits at index 279.
        return currentIndex != -1 ? (280 - currentIndex) : 279; // Set the current page to midpoint.
    }

    public int getTodayPosition(){
        // Today is always the first entry when found; -1 when it is not in the list.
        return currentIndex != -1 ? 0 : -1;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    @Override
    public int getCount() {
        // Zero after release, which sets the list to null.
        return dateItems != null ? dateItems.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = recycler.obtain();
        textView.setText(dateItems.get(position).getLabel());
        textView.setTag(dateItems.get(position).getKey());
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        recycler.recycle((TextView) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Deprecated
    class ViewRecycler {

        private List<TextView> recycledViews;

        public ViewRecycler() {
            recycledViews = new ArrayList<>();
        }

        public TextView obtain() {
            // The view is inflated without a parent; instantiateItem attaches it to the container.
            if (recycledViews.size() == 0) {
                // No recycled views left.
                return (TextView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_date_picker_item, null);
            } else {
                TextView view = recycledViews.get(0);
                recycledViews.remove(view);
                return view;
            }
        }

        public void recycle(TextView view) {
            // Tag and text are cleared so a reused view carries nothing from its previous date.
            view.setTag(null);
            view.setText(null);
            recycledViews.add(view);
        }

    }
}
