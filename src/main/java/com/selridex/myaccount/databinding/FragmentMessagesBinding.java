/*
 * Binds the inbox layout: a toolbar, a container, a swipe-refresh wrapper, the message
 * RecyclerView and a progress bar. Construction goes through bind or inflate to the private
 * constructor, which casts the root to LinearLayout and resolves every id at once.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.southwesttrains.journeyplanner.R;

/**
 * The views of fragment_messages.xml (the inbox list), as view binding would generate them.
 */
public final class FragmentMessagesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout container;
    public final SwipeRefreshLayout refresh;
    public final RecyclerView list;
    public final ProgressBar progress;

    /**
     * Lookups run in declaration order. An absent id throws IllegalArgumentException, and a view
     * whose class does not match its field's type throws ClassCastException when requireViewById's
     * result is assigned.
     */
    private FragmentMessagesBinding(View root) {
        rootView = (LinearLayout) root;
        toolbar = root.requireViewById(R.id.toolbar);
        container = root.requireViewById(R.id.container);
        refresh = root.requireViewById(R.id.refresh);
        list = root.requireViewById(R.id.list);
        progress = root.requireViewById(R.id.progress);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMessagesBinding bind(View rootView) {
        return new FragmentMessagesBinding(rootView);
    }

    public static FragmentMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_messages, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
