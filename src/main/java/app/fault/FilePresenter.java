/*
 * Presenter contract for uploading a file or an Intent's content, and cancelling it.
 */
package app.fault;

import android.content.Intent;

import api.Cancelable;

import java.io.File;

public interface FilePresenter extends Cancelable {
    void uploadFile(File file);

    void uploadFromIntent(Intent data);
}
