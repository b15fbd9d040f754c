package app.image.util

import android.content.ContentResolver
import android.net.Uri

/** True for content:// URIs, which a content provider serves rather than the file system. */
val Uri.isContentUri: Boolean
    get() = scheme == ContentResolver.SCHEME_CONTENT

/** The last path segment, the file name, or null when the path has none. */
fun Uri.getFileName(): String? = pathSegments.lastOrNull()?.takeIf { it.isNotBlank() }
