/*
 * Encodes a string into a barcode of the given ZXing format and paints the resulting bit matrix
 * into an ARGB bitmap.
 */
package app.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

import com.google.zxing.common.BitMatrix;

/**
 * Renders text as a barcode bitmap.
 */
public class QrCodeEncoder {

    public static Bitmap encodeBitmap(final String contents, final BarcodeFormat format, final int dimWidth, final int dimHeight)
            throws WriterException {

        // Null contents give a null bitmap rather than an exception.
        if (contents == null) {
            return null;
        }

        final Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

        final MultiFormatWriter multiFormatWriter = new MultiFormatWriter();

        final BitMatrix result;
        // An IllegalArgumentException from the writer also gives null, while a WriterException
        // reaches the caller.
        try {
            result = multiFormatWriter.encode(contents, format, dimWidth, dimHeight, hints);
        } catch (final IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        // The bitmap size comes from the matrix, not from the requested dimensions.
        final int width = result.getWidth();
        final int height = result.getHeight();
        final int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row: with width 3, module (x=2, y=1) goes to index 1*3+2 =
            // 5. Set modules become opaque black and all others opaque white.
            final int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }

        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
