package com.selridex.app.model;

/**
 * Width and height in pixels of a loaded drawable asset.
 */
public class AssetDimensions {

    private final int width;
    private final int height;

    public AssetDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
