/*
 * Gson-mapped body of an upload response, holding the id of the stored file.
 */
package app.fault;

public class UploadResponse {
    @com.google.gson.annotations.SerializedName("fileId")
    public int fileId;

    public int getFileId() {
        return fileId;
    }
}
