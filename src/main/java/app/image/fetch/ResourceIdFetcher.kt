/*
 * Converts a resource id into an android.resource URI under the app's own package, returning null
 * when the id names no resource in this context.
 */
package app.image.fetch

import android.annotation.SuppressLint
import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.AnyRes
import app.image.request.FetchOptions

class ResourceIdFetcher : Fetcher<Int, Uri> {

  @SuppressLint("ResourceType")
  override fun fetch(data: Int, options: FetchOptions): Uri? {
    if (!isValidResourceId(data, options.context)) return null
    return Uri.parse("${SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/${data}")
  }

  /**
   * getResourceEntryName throws NotFoundException for an unknown id, which is caught and turned
   * into false.
   */
  private fun isValidResourceId(@AnyRes id: Int, context: Context): Boolean {
    return try {
      context.resources.getResourceEntryName(id) != null
    } catch (e: Resources.NotFoundException) {
      false
    }
  }
}
