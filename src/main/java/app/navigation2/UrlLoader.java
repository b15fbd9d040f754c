/*
 * View lifecycle contract for something that loads a URL.
 */
package app.navigation2;

public interface UrlLoader extends ViewLifecycle {
	void loadUrl(String url);
}
