/*
 * Concrete WebViewFragment that also keeps its Closeable in a protected field.
 */
package app.navigation2;

import android.content.Context;

import app.ui.Closeable;

public class WebPresenter extends WebViewFragment {
	protected Closeable closeable;

	public WebPresenter(Context context, Closeable closeable) {
		super(context, closeable);
		this.closeable = closeable;
	}
}
