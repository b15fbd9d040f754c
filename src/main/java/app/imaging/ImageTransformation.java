/*
 * Contract for a keyed bitmap transformation, run as a suspending call that returns the new Bitmap
 * through a Continuation.
 */
package app.imaging;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import app.schedulers.SchedulerProvider;

public interface ImageTransformation {
  String getKey();
  
  Object transform(Bitmap source, SchedulerProvider schedulerProvider, Continuation<? super Bitmap> continuation);
}
