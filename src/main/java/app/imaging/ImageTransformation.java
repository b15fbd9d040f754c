package app.imaging;

import android.graphics.Bitmap;

import k20.d_2;

import app.imageloading.SchedulerProvider;

/**
 * A transformation keyed by getKey, applied to a bitmap with a continuation.
 */
public interface ImageTransformation {
  String getKey();
  
  Object transform(Bitmap source, SchedulerProvider schedulerProvider, d_2<? super Bitmap> continuation);
}
