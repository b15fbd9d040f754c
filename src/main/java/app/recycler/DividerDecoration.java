package app.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.content.res.AppCompatResources;
import app.helpers.DisplayUtils;

/**
 * Draws a divider below each visible child, inset by 72dp on the left.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider; // the divider itself
    private int leftInset; // the inset from the left side of the view

    public DividerDecoration(Context context, int res) {
        // fetch the divider from resources
        divider = AppCompatResources.getDrawable(context, res);

        // calculate the left inset
        leftInset = (int) DisplayUtils.dpToPx(72.0F, context);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // calculate left/right padding
        int left = parent.getPaddingLeft() + leftInset;
        // The divider reaches the parent's right padding edge, not the child's edge.
        int right = parent.getWidth() - parent.getPaddingRight();

        // get the number of items in the list
        int childCount = parent.getChildCount();

        // iterate over the items, and place a divider below each of them
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            // set the bounds for our divider, then draw
            divider.setBounds(left, top, right, bottom);
            // One drawable instance is reused, with its bounds reset for every child.
            divider.draw(c);
        }
    }
}
