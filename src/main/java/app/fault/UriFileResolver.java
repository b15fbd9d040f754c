/*
 * Uploads image files to the fault service, either from a File or from an Intent whose data URI is
 * first turned into a file path. Subclasses decide how the URI is queried through queryColumns.
 * This class reads the MediaStore DATA column from the first row, builds the multipart request and
 * calls FaultService.
 */
package app.fault;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class UriFileResolver implements FaultRepository {

    private FaultService service;
    private ContentResolver contentResolver;

    public UriFileResolver(FaultService service, ContentResolver contentResolver) {
        this.service = service;
        this.contentResolver = contentResolver;
    }

    /**
     * Returns an empty path when the cursor is null or has no rows; any non-null cursor is closed
     * before returning.
     */
    private String getPathFromIntent(Intent data) {
        Uri uri = data.getData();

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = queryColumns(uri, projection);

        String filePath = "";

        if (cursor != null) {
            int column_index = cursor.getColumnIndex(projection[0]);
            if (cursor.moveToFirst()) {
                filePath = cursor.getString(column_index);
            }
            cursor.close();
        }
        return filePath;
    }

    @Override
    public Observable<UploadResponse> uploadFile(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), body);
        // The name part always carries the literal text "name", whatever file is sent.
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), "name");
        return service.uploadFault(multipartBody, name);
    }

    @Override
    public Observable<UploadResponse> uploadFromIntent(final Intent data) {
        // defer delays the content query until subscription, so it runs on the subscriber's
        // scheduler (io in FaultPresenter) and runs again on each subscription. An exception
        // thrown there arrives as onError.
        return Observable.defer(new Callable<ObservableSource<? extends UploadResponse>>() {
            @Override
            public ObservableSource<? extends UploadResponse> call() {
                String filePath = getPathFromIntent(data);
                return uploadFile(new File(filePath));
            }
        });
    }

    ContentResolver getContentResolver() {
        return contentResolver;
    }

    /**
     * Subclass hook: return a cursor over the projection for this URI, or null; the caller closes
     * it.
     */
    abstract Cursor queryColumns(Uri uri, String[] projection);
}
