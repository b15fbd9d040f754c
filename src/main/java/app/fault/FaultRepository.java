/*
 * Upload source that turns a File, or an Intent carrying a content URI, into a stream of upload
 * responses.
 */
package app.fault;

import android.content.Intent;

import io.reactivex.Observable;

import java.io.File;

public interface FaultRepository {
    Observable<UploadResponse> uploadFile(File file);

    Observable<UploadResponse> uploadFromIntent(Intent data);
}
