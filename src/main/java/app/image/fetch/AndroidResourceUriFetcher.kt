/*
 * Turns an android.resource URI that names a resource by type and name, with the package as
 * authority, into one that names it by numeric id. A URI without that scheme, a non-blank
 * authority and exactly two path segments yields null.
 */
package app.image.fetch

import android.content.ContentResolver.SCHEME_ANDROID_RESOURCE
import android.net.Uri
import app.image.request.FetchOptions

class AndroidResourceUriFetcher : Fetcher<Uri, Uri> {

  override fun fetch(data: Uri, options: FetchOptions): Uri? {
    if (!data.isAndroidResourceUri()) return null

    val context = options.context
    val authority = data.authority ?: ""
    val resources = context.packageManager.getResourcesForApplication(authority)
    val resourceType = data.pathSegments[0]
    val resourceName = data.pathSegments[1]
    val resourceId = resources.getIdentifier(resourceName, resourceType, authority)
    check(resourceId != 0) { "Invalid android.resource URI: $data" }

    return Uri.parse("${SCHEME_ANDROID_RESOURCE}://$authority/$resourceId")
  }

  private fun Uri.isAndroidResourceUri(): Boolean {
    return scheme == SCHEME_ANDROID_RESOURCE && !authority.isNullOrBlank()
      && pathSegments.size == 2
  }
}
