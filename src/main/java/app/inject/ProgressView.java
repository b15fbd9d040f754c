/*
 * BaseView extension with one call that switches a loading state on or off.
 */
package app.inject;

import app.core.BaseView;

public interface ProgressView extends BaseView {

    void setLoading(boolean loading);
}
