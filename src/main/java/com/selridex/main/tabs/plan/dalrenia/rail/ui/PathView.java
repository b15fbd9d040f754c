/*
 * Draws the track graphic for one calling point in a rail list: a vertical line split at
 * lineCenterY into a top and a bottom segment, plus either a ring marker or a short horizontal
 * tick. The PathType picks which segments exist, which paint (primary, secondary or dashed) each
 * uses, and which marker is drawn; the OperatorGroup picks the primary and secondary colours.
 * onMeasure computes the tick and circle geometry from the measured size. onSizeChanged stores the
 * size that onLayout then uses for the vertical segments and their paints, and onDraw only reads
 * these cached values. setType and setOperatorGroup rerun all three computations and invalidate.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.PathType;
import com.southwesttrains.journeyplanner.R;

import app.pelvonor.OperatorGroup;

public class PathView extends View {

    private final Resources resources;

    /**
     * These are content sizes used when the parent does not fix the size; padding is added to them
     * in measureWidth and measureHeight.
     */
    private final int minWidth;
    private final int minHeight;

    // Vertical line bounds
    private final int lineWidth;
    /**
     * This is the gap length of the dash pattern. It also shortens the dashed bottom segment in
     * onDraw, so that segment ends one gap above its bounds.
     */
    private final float dashOffset;
    /**
     * lineBounds holds the horizontal tick; topBounds and bottomBounds hold the vertical segments
     * above and below lineCenterY.
     */
    private final Rect lineBounds;
    private final Rect topBounds;
    private final Rect bottomBounds;
    private final Paint verticalLinePaint;

    // Horizontal line
    private final int horizontalLineHeight;

    private final Paint whitePaint;

    /**
     * These are built lazily by their getters. The primary and secondary paints are dropped when
     * the operator group changes; the dash paint's colour does not depend on the group, so it is
     * kept.
     */
    private Paint primaryPaint;
    private Paint secondaryPaint;
    private Paint dashPaint;

    /**
     * updateLineBounds assigns topPaint and bottomPaint, and updateCircleSizes assigns
     * circlePaint.
     */
    private Paint topPaint;
    private Paint bottomPaint;
    private Paint circlePaint;

    /**
     * These are set only by onSizeChanged and stay 0 until the first size change.
     */
    private int viewWidth;
    private int viewHeight;

    private PathType type = PathType.ORIGIN_POINT;
    private OperatorGroup operatorGroup = OperatorGroup.DEFAULT;

    private final int largeCircleWidth;
    private final int largeCircleBorder;

    private int circleRadius;
    private int innerCircleRadius;
    private int outerCircleRadius;

    /**
     * lineCenterX is the circle's centre (width / 2), set in updateCircleSizes. lineCenterY is a
     * fixed dimension, so the tick and the circle always sit at the same height.
     */
    private int lineCenterX;
    private int lineCenterY;

    public PathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        resources = getResources();

        largeCircleWidth = resources.getDimensionPixelOffset(R.dimen.path_view_large_circle_width);
        largeCircleBorder = resources.getDimensionPixelOffset(R.dimen.path_view_large_circle_border);

        minWidth = resources.getDimensionPixelOffset(R.dimen.path_view_large_circle_width);
        minHeight = resources.getDimensionPixelSize(R.dimen.large_list_item_height);

        lineWidth = resources.getDimensionPixelSize(R.dimen.path_view_line_width);
        lineCenterY = resources.getDimensionPixelSize(R.dimen.margin_larger);

        horizontalLineHeight = resources.getDimensionPixelSize(R.dimen.path_view_calling_point_horizontal_line_height);

        dashOffset = resources.getDimension(R.dimen.rail_calling_point_dash_path_segment_off);

        lineBounds = new Rect();
        topBounds = new Rect();
        bottomBounds = new Rect();

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        whitePaint.setColor(ResourcesCompat.getColor(resources, android.R.color.white, null));

        verticalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        verticalLinePaint.setColor(ResourcesCompat.getColor(resources, R.color.path_view_vertical_line, null));
    }

    /**
     * Height adds the vertical paddings and width adds the horizontal ones.
     */
    private int measureHeight(int heightMeasureSpec) {
        return resolveDimension(heightMeasureSpec, minHeight + getPaddingTop() + getPaddingBottom());
    }

    private int measureWidth(int widthMeasureSpec) {
        return resolveDimension(widthMeasureSpec, minWidth + getPaddingLeft() + getPaddingRight());
    }

    /**
     * UNSPECIFIED and AT_MOST both return the default without clamping: with a default of 48 and
     * AT_MOST 40 the result is 48. Only EXACTLY uses the spec size.
     */
    private int resolveDimension(int spec, int defaultSize) {
        int specMode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                return defaultSize;
            case MeasureSpec.EXACTLY:
                return specSize;
        }

        return defaultSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // A null type draws nothing.
        if (type == null) {
            return;
        }
        switch (type) {
            // The top segment is solid and the bottom is a dashed stroke. Its x is the segment's
            // left edge plus half the stroke width, so with left 18 and lineWidth 4 the stroke is
            // centred on x 20 and fills 18 to 22.
            case INTERMEDIATE_CHANGE_ALIGHTING_POINT: {
                final int startX = bottomBounds.left + lineWidth / 2;
                final int endY = bottomBounds.bottom - (int) dashOffset;
                final int startY = bottomBounds.top;
                canvas.drawRect(topBounds, topPaint);
                canvas.drawLine(startX, endY, startX, startY, bottomPaint);
                break;
            }

            // This mirrors the alighting case: the top segment is dashed from 0 to lineCenterY,
            // and the bottom is solid.
            case INTERMEDIATE_CHANGE_BOARDING_POINT: {
                final int startX = topBounds.left + lineWidth / 2;
                final int startY = topBounds.top;
                final int endY = topBounds.bottom;

                canvas.drawLine(startX, startY, startX, endY, topPaint);
                canvas.drawRect(bottomBounds, bottomPaint);
                break;
            }

            default: {
                canvas.drawRect(topBounds, topPaint);
                canvas.drawRect(bottomBounds, bottomPaint);
            }
        }

        // Markers are drawn after the segments so they cover the line ends.
        switch (type) {
            case INTERMEDIATE_ALIGHTING_POINT:
            case INTERMEDIATE_CHANGE_ALIGHTING_POINT:
            case DESTINATION_ALIGHTING_POINT: {
                // A filled disc covered by a smaller white disc leaves a ring. With a circle width
                // of 24 and a border of 2, the radius is 12 and the white disc's radius is 12 - 8
                // = 4.
                canvas.drawCircle(lineCenterX, lineCenterY, circleRadius, circlePaint);
                canvas.drawCircle(lineCenterX, lineCenterY, innerCircleRadius, whitePaint);
                break;
            }

            case ORIGIN_BOARDING_POINT:
            case INTERMEDIATE_BOARDING_POINT:
            case INTERMEDIATE_CHANGE_BOARDING_POINT: {
                canvas.drawCircle(lineCenterX, lineCenterY, circleRadius, circlePaint);
                canvas.drawCircle(lineCenterX, lineCenterY, innerCircleRadius, whitePaint);
                // A third disc in the primary paint fills the white centre. Its radius is 12 - 10
                // = 2 in the same example, leaving a dot inside the ring.
                canvas.drawCircle(lineCenterX, lineCenterY, outerCircleRadius, circlePaint);
                break;
            }

            default: {
                // Draw horizontal line
                canvas.drawRect(lineBounds, bottomPaint);
                break;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The framework calls onSizeChanged during layout before onLayout, so viewWidth and
        // viewHeight already hold the new size here.
        super.onLayout(changed, left, top, right, bottom);

        // Bounds and paints are recomputed here, using the size stored by onSizeChanged.
        // setType and setOperatorGroup also recompute them for the current size.
        updateLineBounds(viewWidth, viewHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);

        // The tick and circle geometry use the size just measured, not the stored view size.
        updateHorizontalLineBounds(width, height);
        updateCircleSizes(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.viewWidth = w;
        this.viewHeight = h;
    }

    private void updateCircleSizes(int width, int height) {

        if (type == null) {
            return;
        }
        int largeCircleWidth = this.largeCircleWidth;
        int border = largeCircleBorder;
        circlePaint = getPrimaryPaint();

        // The radii depend only on dimension resources. Only lineCenterX follows the width.
        circleRadius = largeCircleWidth / 2;
        innerCircleRadius = circleRadius - (border * 4);
        outerCircleRadius = circleRadius - (border * 5);

        lineCenterX = width / 2;
    }

    private void updateHorizontalLineBounds(int width, int height) {

        final int left;
        final int top;
        final int right;
        final int bottom;

        // Origin and destination types get a tick across the full width. All others get a tick
        // from the centre extending horizontalLineHeight to the right.
        switch (type) {
            case DESTINATION_ALIGHTING_POINT:
            case DESTINATION_POINT:
            case ORIGIN_BOARDING_POINT:
            case ORIGIN_POINT:
                left = 0;
                // Top and bottom are lineCenterY ± lineWidth / 2, matching the vertical line's
                // thickness.
                top = lineCenterY - lineWidth / 2;
                right = width;
                bottom = lineCenterY + lineWidth / 2;
                break;

            default: {
                left = width / 2;
                top = lineCenterY - lineWidth / 2;
                right = left + horizontalLineHeight;
                bottom = lineCenterY + lineWidth / 2;
                break;
            }
        }

        lineBounds.set(left, top, right, bottom);
    }

    private void updateLineBounds(int width, int height) {
        // Despite its name, this local is the segment's left edge: with a width of 40 and a
        // lineWidth of 4 the segment spans 18 to 22, centred at 20.
        int lineCenterX = (width - lineWidth) / 2;
        int left = lineCenterX;
        int right = left + lineWidth;

        switch (type) {

            // Alighting types draw the top segment in the primary paint, and boarding types draw
            // the bottom one in it. The change types use the dash paint on their other side.
            case DESTINATION_ALIGHTING_POINT: {
                topPaint = getPrimaryPaint();
                bottomPaint = getSecondaryPaint();
                break;
            }

            case DESTINATION_POINT: {
                topPaint = getSecondaryPaint();
                bottomPaint = getSecondaryPaint();
                break;
            }

            case ORIGIN_BOARDING_POINT: {
                topPaint = getSecondaryPaint();
                bottomPaint = getPrimaryPaint();
                break;
            }

            case ORIGIN_POINT: {
                topPaint = getSecondaryPaint();
                bottomPaint = getSecondaryPaint();
                break;
            }

            case INTERMEDIATE_BOARDING_POINT: {
                topPaint = getSecondaryPaint();
                bottomPaint = getPrimaryPaint();
                break;
            }

            case INTERMEDIATE_ALIGHTING_POINT: {
                topPaint = getPrimaryPaint();
                bottomPaint = getSecondaryPaint();
                break;
            }

            case INTERMEDIATE_POINT_FILLED: {
                topPaint = getPrimaryPaint();
                bottomPaint = getPrimaryPaint();
                break;
            }

            case INTERMEDIATE_CHANGE_ALIGHTING_POINT: {
                topPaint = getPrimaryPaint();
                bottomPaint = getDashPaint();
                break;
            }

            case INTERMEDIATE_CHANGE_BOARDING_POINT: {
                topPaint = getDashPaint();
                bottomPaint = getPrimaryPaint();
                break;
            }

            default: {
                topPaint = getSecondaryPaint();
                bottomPaint = getSecondaryPaint();
                break;
            }
        }

        final int topTop = 0;
        final int topBottom;
        final int bottomTop;
        int bottomBottom = height;

        switch (type) {
            // Destination types collapse the bottom bounds to an empty rect at 0, so nothing is
            // drawn below the marker.
            case DESTINATION_ALIGHTING_POINT:
            case DESTINATION_POINT: {
                topBottom = lineCenterY;
                bottomTop = 0;
                bottomBottom = 0;
                break;
            }

            // Origin types give the top a height of 0, so the line starts at lineCenterY and runs
            // to the bottom.
            case ORIGIN_BOARDING_POINT:
            case ORIGIN_POINT: {
                topBottom = 0;
                bottomTop = lineCenterY;
                break;
            }

            default:
                // Every other type splits the full height at lineCenterY.
                bottomTop = topBottom = lineCenterY;
                break;
        }

        topBounds.set(left, topTop, right, topBottom);
        bottomBounds.set(left, bottomTop, right, bottomBottom);
    }

    private Paint getDashPaint() {
        if (dashPaint == null) {
            float dashWidth = resources.getDimension(R.dimen.rail_calling_point_dash_path_segment_on);
            dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            dashPaint.setColor(ResourcesCompat.getColor(resources, R.color.rail_calling_point_path_dash, null));
            dashPaint.setStyle(Paint.Style.STROKE);
            dashPaint.setStrokeWidth(lineWidth);
            // STROKE style is needed because the dashed segment is drawn with drawLine, and the
            // pattern alternates dashWidth drawn with dashOffset blank.
            dashPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashOffset}, 0));
        }
        return dashPaint;
    }

    private Paint getPrimaryPaint() {
        if (primaryPaint == null) {
            primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            // The colour is fixed when the paint is first built, so a later group change must
            // clear this paint to apply the new colour.
            primaryPaint.setColor(ResourcesCompat.getColor(resources, OperatorGroup.primaryColorRes(operatorGroup), null));
        }

        return primaryPaint;
    }

    private Paint getSecondaryPaint() {
        if (secondaryPaint == null) {
            secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            secondaryPaint.setColor(ResourcesCompat.getColor(resources, OperatorGroup.secondaryColorRes(operatorGroup), null));
        }

        return secondaryPaint;
    }

    /**
     * Clearing the cached paints makes the next getter call rebuild them with the new group's
     * colours. topPaint, bottomPaint and circlePaint are then reassigned for the current size.
     */
    public void setOperatorGroup(OperatorGroup operatorGroup) {
        this.operatorGroup = operatorGroup;

        this.primaryPaint = null;
        this.secondaryPaint = null;

        updateBoundsAndPaints();
        invalidate();
    }

    public void setType(PathType type) {
        this.type = type;
        updateBoundsAndPaints();
        invalidate();
    }

    private void updateBoundsAndPaints() {
        // A null type leaves all bounds and paints as they were.
        if (type == null) {
            return;
        }
        // The sizes are split as in onMeasure and onLayout: measured size for the tick and
        // circles, stored view size for the vertical segments. Both are 0 before the first measure
        // and size change.
        updateHorizontalLineBounds(getMeasuredWidth(), getMeasuredHeight());
        updateCircleSizes(getMeasuredWidth(), getMeasuredHeight());
        updateLineBounds(viewWidth, viewHeight);
    }
}
