/*
 * Encodes a string with ZXing in the requested barcode format and size, then turns the resulting
 * bit matrix into an ARGB bitmap with set modules black and the rest white. Null contents, or
 * arguments ZXing rejects with IllegalArgumentException, give null; a WriterException propagates
 * to the caller.
 */
package app.helpers;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.EnumMap;
import java.util.Map;

/**
 * Create a bitmap from a string
 */
public class QrCodeBitmaps {

	public static Bitmap encodeQrBitmap(String contents, BarcodeFormat format, int img_width, int img_height) throws WriterException
	{
		Bitmap bitmap = null;

		if (contents == null) {
			return null;
		}

		Map<EncodeHintType, String> hints = null;

		hints = new EnumMap<>(EncodeHintType.class);
		// The UTF-8 character set hint lets contents beyond ASCII be encoded.
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");


		MultiFormatWriter writer = new MultiFormatWriter();
		BitMatrix result = null;

		try {
			result = writer.encode(contents, format, img_width, img_height, hints);



		} catch (IllegalArgumentException iae) {
			return null;
		}

		// The matrix may differ from the requested width and height, so the bitmap takes the
		// matrix's own size.
		int width = result.getWidth();
		int height = result.getHeight();

		int[] pixels = new int[width * height];

		// set pixels are black, the rest white
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				// The array is filled row by row: pixel (x, y) sits at y·width + x, so with width
				// 200 the point (5, 2) is index 405.
				pixels[offset + x] = result.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}

		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		return bitmap;

	}

}
