/*
 * Card container that inflates a dashboard layout with a title, a more control, a RecyclerView and
 * an empty message. It switches between the list and the message by the adapter's item count.
 * setAdapter refreshes the switch once, and later data changes need an explicit updateViewState
 * call.
 */
package com.selridex.app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.DividerDecoration;
import app.ui.binding3.CardDashboardBinding;
import com.southwesttrains.journeyplanner.R;

public class CardView extends FrameLayout {

    private CardDashboardBinding binding;
    /**
     * -1 matches neither child index, so the first updateViewState always calls setDisplayedChild.
     */
    private int lastDisplayedChild = -1;

    public CardView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public CardView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    private void initViews() {
        // Attached during inflation, so no separate addView is needed.
        binding = CardDashboardBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.cardRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.cardRecyclerView.addItemDecoration(new DividerDecoration(getContext(), R.drawable.card_view_divider));
        // With nested scrolling off, the list hands scrolling to an enclosing scroller, and
        // setHasFixedSize(false) lets its size follow the item count.
        binding.cardRecyclerView.setNestedScrollingEnabled(false);
        binding.cardRecyclerView.setHasFixedSize(false);
    }

    /**
     * Must run only after an adapter is set, since it reads getAdapter().getItemCount().
     */
    public void updateViewState() {

        // Child 0 shows the list, child 1 the empty message
        int child = (binding.cardRecyclerView.getAdapter().getItemCount() > 0) ? 0 : 1;
        // Going from 3 items to 5 keeps child 0, so no switch call is made.
        if (lastDisplayedChild != child) {
            binding.cardViewSwitcher.setDisplayedChild(child);
            lastDisplayedChild = child;
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        binding.cardRecyclerView.setAdapter(adapter);
        updateViewState();
    }

    public void setEmptyMessage(int message) {
        binding.cardEmptyMessage.setText(message);
    }

    public void setMoreVisible(boolean visible) {
        // INVISIBLE keeps the control's space, so the title layout does not shift when it is
        // hidden.
        binding.cardMore.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setTitle(String title) {
        binding.cardTitle.setText(title);
    }

    public void setTitle(int titleResource) {
        binding.cardTitle.setText(titleResource);
    }
}
