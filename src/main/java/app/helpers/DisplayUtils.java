/*
 * Converts between dp, sp and raw pixels using a Context's display metrics, and reads the pixel
 * size of a bitmap drawable resource; every method is static and keeps no state.
 */
package app.helpers;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.selridex.app.App;
import com.selridex.app.model.AssetDimensions;

import androidx.core.content.ContextCompat;

/**
 * Helper class
 */
public class DisplayUtils {


   /**
    * Loads an asset from the drawable folder and returns it's dimensions
    */
   public static AssetDimensions loadAssetDimensions(int resource)
   {
      // The drawable is looked up through the application instance and cast to BitmapDrawable, so
      // the resource must be a bitmap drawable.
      BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(App.getInstance(), resource);

      int height = drawable.getBitmap().getHeight();
      int width = drawable.getBitmap().getWidth();

      return  new AssetDimensions(width, height);
   }

   public static float dpToPx(float dp, Context context){
      // The scale factor is densityDpi over the 160 dpi baseline, so at 480 dpi 10 dp gives 30 px;
      // pxToDp divides by the same factor.
      return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
   }

   public static float pxToDp(float px, Context context){
      return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
   }

   public static float spToPx(Context context, int sp)
   {
      DisplayMetrics metrics = new DisplayMetrics();
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(metrics);
      // Unlike the dp methods, this reads the default display's metrics and multiplies by
      // scaledDensity, which includes the user's font scale.
      return sp * metrics.scaledDensity;
   }

}
