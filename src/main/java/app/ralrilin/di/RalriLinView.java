/*
 * View contract for showing a loading state and offering a retry.
 */
package app.ralrilin.di;

public interface RalriLinView {
	void setLoading(boolean loading);

	void showRetry();
}
