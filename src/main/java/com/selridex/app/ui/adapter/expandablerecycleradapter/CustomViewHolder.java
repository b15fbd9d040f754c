/*
 * Group header row for an expandable list: the constructor binds the header text view and its
 * container layout through ButterKnife, and setGroupName writes a group's label into that header
 * text view.
 */
package com.selridex.app.ui.adapter.expandablerecycleradapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.southwesttrains.journeyplanner.R;

import expandablelist.GroupViewHolder;

public class CustomViewHolder extends GroupViewHolder {

    @BindView(R.id.txtHeader)
    public TextView txtGroupName;

    @BindView(R.id.parent_layout)
    public LinearLayout parentLinearLayout;

    public CustomViewHolder(View itemView) {
        super(itemView);

        // Binding happens inside the constructor, so txtGroupName is already filled when
        // setGroupName is first called.
        ButterKnife.bind(this, itemView);
    }

    public void setGroupName(String groupName) {
        txtGroupName.setText(groupName);
    }
}
