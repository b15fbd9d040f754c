package com.selridex.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.helpers.DisplayUtils;
import com.selridex.app.model.AssetDimensions;
import com.southwesttrains.journeyplanner.R;

public class PatternView extends View {

    private int tileHeight;
    private int tileWidth;
    private boolean measured = false;

    public PatternView(Context context, AttributeSet attrs) {
        this( context, attrs, 0 );
    }

    public PatternView(Context context, AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );

        loadTileDimensions();
    }

    /**
     * Tile size comes from the tile drawable and is added to the normal size on every re-measure.
     */
    private void loadTileDimensions() {
        AssetDimensions dims = DisplayUtils.loadAssetDimensions( R.drawable.tile );
        tileWidth = dims.getWidth();
        tileHeight = dims.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures normally and sets the pattern background only once.
        if ( !measured ) {
            super.onMeasure( widthMeasureSpec, heightMeasureSpec );
            measured = true;

            setBackgroundResource( R.drawable.pattern );
        } else {
            // After the first pass, measure normally and grow by one tile in each direction
            super.onMeasure( widthMeasureSpec, heightMeasureSpec );
            setMeasuredDimension( getMeasuredWidth()+tileWidth, getMeasuredHeight()+tileHeight);
        }
    }
}
