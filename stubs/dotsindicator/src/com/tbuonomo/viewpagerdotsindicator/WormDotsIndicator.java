// Stand-in for the dotsindicator library's WormDotsIndicator (its POM is not served here): a plain
// text view that shows "page / pages" of the ViewPager2 it is attached to.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class WormDotsIndicator extends TextView {

    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager2(final ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                show(pager);
            }
        });
        show(pager);
    }

    private void show(ViewPager2 pager) {
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        setText(count == 0 ? "" : (pager.getCurrentItem() + 1) + " / " + count);
    }
}
