/*
 * Binds one inbox row: a FrameLayout root with a LinearLayout foreground holding an icon, a title
 * and a date. Only inflate is offered, and it calls the private constructor directly, so there is
 * no public way to wrap an already inflated row.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.southwesttrains.journeyplanner.R;

/**
 * The views of item_message.xml (one inbox row; the foreground is what a swipe moves), as view
 * binding would generate them.
 */
public final class ItemMessageBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout messagesForeground;
    public final AppCompatImageView messageIcon;
    public final TextView messageTitle;
    public final TextView messageDate;

    private ItemMessageBinding(View root) {
        // A root other than FrameLayout, or any absent id, throws during construction rather than
        // leaving a null field.
        rootView = (FrameLayout) root;
        messagesForeground = root.requireViewById(R.id.messagesForeground);
        messageIcon = root.requireViewById(R.id.messageIcon);
        messageTitle = root.requireViewById(R.id.messageTitle);
        messageDate = root.requireViewById(R.id.messageDate);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_message, parent, attachToParent);
        return new ItemMessageBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
