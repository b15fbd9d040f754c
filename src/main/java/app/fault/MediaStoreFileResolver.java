/*
 * Resolves a document URI to a row of the external images table. It takes the document id from the
 * URI, keeps the part after the first colon, and queries that row by _ID with the caller's
 * projection.
 */
package app.fault;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class MediaStoreFileResolver extends UriFileResolver {

    public MediaStoreFileResolver(FaultService service, ContentResolver contentResolver) {
        super(service, contentResolver);
    }

    @Override
    Cursor queryColumns(Uri uri, String[] projection) {
        // getDocumentId throws IllegalArgumentException when the URI is not a document URI.
        String wholeID = DocumentsContract.getDocumentId(uri);

        // the media id is the part after the colon, or the whole id if it has none
        String id = wholeID.substring(wholeID.indexOf(':') + 1);

        // The id is bound as a selection argument rather than joined into the selection string;
        // the query may return null, and getPathFromIntent handles that.
        String selection = MediaStore.Images.Media._ID + "=?";
        String[] selectionArgs = new String[]{id};

        return getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, null);
    }
}
