package app.styleable;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the attached view and the presenter's subscriptions. The view is null until attachView and
 * after detachView; subscriptions are disposed when the presenter is destroyed.
 */
public abstract class BasePresenter<V> implements MvpView<V> {

    @Nullable
    private V view;

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        this.view = view;
        refreshView();
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Nullable
    public V getView() {
        return view;
    }

    @Nullable
    protected V attachedView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    protected CompositeDisposable compositeDisposable() {
        return compositeDisposable;
    }

    /** Brings a newly attached view up to date; presenters with state to show override it. */
    protected void refreshView() {
    }

    public void onDestroy() {
        compositeDisposable.clear();
        detachView();
    }
}
