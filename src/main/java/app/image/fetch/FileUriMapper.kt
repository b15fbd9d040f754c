package app.image.fetch

import android.net.Uri
import app.image.request.FetchOptions
import app.image.util.getFileName
import app.image.util.isContentUri
import java.io.File

class FileUriMapper : Fetcher<Uri, File> {

  override fun fetch(data: Uri, options: FetchOptions): File? {
    // Null tells the caller this mapper does not handle the input, so content URIs, other schemes
    // and paths with no slash or no file name are all declined.
    if (!data.isFileUri()) return null

    val fileUri = if (data.scheme != null) {
      data.buildUpon().scheme(null).build()
    } else {
      data
    }

    return File(fileUri.toString())
  }

  private fun Uri.isFileUri(): Boolean {
    return !isContentUri && run { scheme == null || scheme == "file" }
      && path.orEmpty().contains('/') && getFileName() != null
  }
}
