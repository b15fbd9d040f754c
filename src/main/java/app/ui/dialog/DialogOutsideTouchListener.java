package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * <p>A {@link View.OnTouchListener} for handling touch events outside a Dialog's bounds.</p>
 */
public class DialogOutsideTouchListener implements View.OnTouchListener {

    private final Dialog dialog;

    private final int leftOffset;
    private final int topOffset;
    private final int touchSlop;

    public DialogOutsideTouchListener(Dialog dialog, Rect positionFrame) {
        this.dialog = dialog;
        leftOffset = positionFrame.left;
        topOffset = positionFrame.top;

        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Bounds come from the content view, shifted by the frame's left and top.
        View window = view.findViewById(android.R.id.content);
        int touchOutsideLeft = leftOffset + window.getLeft();
        int touchOutsideRight = touchOutsideLeft + window.getWidth();
        int touchOutsideTop = topOffset + window.getTop();
        int touchOutsideBottom = touchOutsideTop + window.getHeight();
        RectF outsideViewBounds =
                new RectF(touchOutsideLeft, touchOutsideTop, touchOutsideRight, touchOutsideBottom);

        if (!outsideViewBounds.contains(event.getX(), event.getY())) {
            MotionEvent pseudoEvent = MotionEvent.obtain(event);

            // A released touch is reported as an outside touch
            if (event.getAction() == MotionEvent.ACTION_UP) {
                pseudoEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // Below API 28, send an ACTION_DOWN just beyond the touch slop instead
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                pseudoEvent.setAction(MotionEvent.ACTION_DOWN);
                pseudoEvent.setLocation(-touchSlop - 1, -touchSlop - 1); // Set explicit outside location
            }
            view.performClick();
            // Notify dialog to handle touches outside content area and maybe dismiss.
            return dialog.onTouchEvent(pseudoEvent);
        }
        // Touches inside the content are left for normal handling.
        return false;
    }
}
