/*
 * Receives the outcome of an upload: the parsed response or the error.
 */
package app.fault;

public interface UploadView {
    void onUploaded(UploadResponse response);
    void onUploadError(Throwable throwable);
}
