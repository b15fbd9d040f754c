package app.fault;

/**
 * Server reply to an upload; fileId is read from the JSON key "fileId".
 */
public class UploadResponse {
    @hy.c_2("fileId")
    public int fileId;

    public int getFileId() {
        return fileId;
    }
}
