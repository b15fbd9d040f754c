/*
 * Starts file uploads through a FaultRepository on the io scheduler and reports the response or
 * error to an UploadView on the main thread. Only one upload is tracked: each upload call disposes
 * the previous one, and cancel disposes the current one.
 */
package app.fault;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class FaultPresenter implements FilePresenter {

    private FaultRepository repository;
    private UploadView view;
    private Disposable disposable;

    public FaultPresenter(FaultRepository repository, UploadView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void uploadFile(File file) {
        // Disposing the earlier upload drops its callbacks, so the view hears only from the latest
        // request.
        disposeQuietly(disposable);
        disposable = repository.uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onUploaded, view::onUploadError);
    }

    @Override
    public void uploadFromIntent(Intent data) {
        disposeQuietly(disposable);
        disposable = repository.uploadFromIntent(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onUploaded, view::onUploadError);
    }

    /**
     * The field is nulled after disposal, so repeated cancels do nothing.
     */
    @Override
    public void cancel() {
        if(disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void disposeQuietly(Disposable disposable) {
        if(disposable != null) disposable.dispose();
    }
}
