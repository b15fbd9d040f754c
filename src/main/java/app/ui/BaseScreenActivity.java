/*
 * Abstract activity base that combines BaseActivity with the Closeable contract and adds no
 * members.
 */
package app.ui;

public abstract class BaseScreenActivity extends BaseActivity implements Closeable {

}
