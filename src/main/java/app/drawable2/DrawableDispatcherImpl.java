/*
 * Passes a source's drawable straight to the host without building a transition. Loading sources
 * go to onDrawableLoading and ready sources go to onDrawableReady. The nested Factory makes a new
 * dispatcher for each host and target pair and keeps no state of its own.
 */
package app.drawable2;

import app.drawable.source.DrawableSource;
import app.drawable.source.LoadingSource;
import app.drawable.source.ReadySource;

public final class DrawableDispatcherImpl implements DispatchStrategy {

    private final DrawableHost host;

    private final DrawableSource target;

    public DrawableDispatcherImpl(DrawableHost host, DrawableSource target) {
        this.host = host;
        this.target = target;
    }

    @Override
    public void dispatch() {
        // Loading is checked before ready, so a source of both types is reported as loading. A
        // source of any other type is dropped without a callback.
        if (target instanceof LoadingSource) {
            host.onDrawableLoading(((LoadingSource) target).getDrawable());
        } else if (target instanceof ReadySource) {
            host.onDrawableReady(target.getDrawable());
        }
    }

    /**
     * The factory has no fields, so equals treats every Factory as the same, and hashCode uses the
     * class hash to stay consistent with that.
     */
    public static final class Factory implements DispatchStrategyFactory {
        @Override
        public DispatchStrategy create(DrawableHost host, DrawableSource target) {
            return new DrawableDispatcherImpl(host, target);
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof Factory;
        }

        @Override
        public final int hashCode() {
            return Factory.class.hashCode();
        }
    }
}
