package app.styleable;

/**
 * A presenter's contract with its view: the view attaches itself when shown and detaches when
 * gone, so the presenter never talks to a dead view.
 */
public interface MvpView<V> {

    void attachView(V view);

    void detachView();
}
