/*
 * A FragmentPagerAdapter whose pages live in a list; addPage appends one and notifies the pager.
 * Each TitleProvider added must also be a Fragment, because getItem casts it, and its getTitle
 * supplies the tab title.
 */
package app.ui.paging;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.wallet.pager.TitleProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that supports adding pages on-the-fly
 */
public abstract class TabPagerAdapter extends FragmentPagerAdapter {
    private List<TitleProvider> pages = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    protected void addPage(TitleProvider p) {
        pages.add(p);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages != null ? pages.size() : 0;
    }

    @Override
    public Fragment getItem(int index) {
        return (Fragment) pages.get(index);
    }

    @Override
    public CharSequence getPageTitle(int index) {
        return pages.get(index).getTitle();
    }
}
