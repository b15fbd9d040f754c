/*
 * Parses any string into a Uri with no validation, so it never returns null.
 */
package app.image.fetch

import android.net.Uri
import androidx.core.net.toUri
import app.image.request.FetchOptions

class StringToUriMapper : Fetcher<String, Uri> {
  override fun fetch(data: String, options: FetchOptions): Uri? {
    return data.toUri()
  }
}
