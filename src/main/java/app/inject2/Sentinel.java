/*
 * Marker type whose nested implementation exposes one shared instance behind a private
 * constructor.
 */
package app.inject2;

public interface Sentinel {

    final class SentinelImpl implements Sentinel {

        public static final SentinelImpl instance = new SentinelImpl();

        private SentinelImpl() {

        }
    }
}
