/*
 * Builds a DrawableTransition that pairs the host's current drawable with the target's new
 * drawable. The transition also carries the target request's scale, the index and the animated
 * flag. It is then passed to the host's loading or ready callback, depending on the runtime type
 * of the target.
 */
package app.drawable2;

import app.drawable.source.DrawableSource;
import app.drawable.source.LoadingSource;
import app.drawable.source.ReadySource;
import app.drawable.transition.DrawableTransition;

public final class DrawableDispatcher implements DispatchStrategy {

    private DrawableHost host;

    private DrawableSource target;

    private int index;

    private boolean animated;

    @Override
    public void dispatch() {
        // The host's drawable is read before either callback runs, so it is the drawable being
        // replaced. For a LoadingSource that is not deferred, and for any other source, the fifth
        // argument is true.
        DrawableTransition transition = new DrawableTransition(
            /* old */ host.getDrawable(),
            /* new */ target.getDrawable(),
            target.getRequest().getScale(),
            index,
            // false only when the source is a deferred loading source
            !(target instanceof LoadingSource) || !((LoadingSource) target).isDeferred(),
            animated
        );
        // LoadingSource is tested first, so a target of both types counts as loading. A target of
        // neither type still has its transition built, but nothing reaches the host.
        if (target instanceof LoadingSource) {
            host.onDrawableLoading(transition);
        } else if (target instanceof ReadySource) {
            host.onDrawableReady(transition);
        }
    }

    public final int getIndex() {
        return index;
    }

    public final boolean isAnimated() {
        return animated;
    }
}
