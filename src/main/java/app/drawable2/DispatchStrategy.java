/*
 * A one-method contract for handing a drawable source to a host. A nested factory builds one
 * strategy per host and target pair, and its default is a DrawableDispatcherImpl factory.
 */
package app.drawable2;

import app.drawable.source.DrawableSource;

public interface DispatchStrategy {
    void dispatch();

    public interface DispatchStrategyFactory {
        DispatchStrategy create(DrawableHost host, DrawableSource target);

        final class Holder {
            static final Holder INSTANCE = new Holder();

            private Holder() {}
        }

        Holder HOLDER = Holder.INSTANCE;

        /**
         * Every DrawableDispatcherImpl.Factory compares equal to every other one, so this default
         * matches any other instance of that factory.
         */
        DispatchStrategyFactory DEFAULT_FACTORY = new DrawableDispatcherImpl.Factory();
    }
}
