/*
 * Models navigation targets as implementations of one marker interface: Start is a single shared
 * instance with a private constructor, while JourneyStep carries a route name and route id that
 * are fixed at construction and read back through getters.
 */
package app.navigation;

public interface Destination {

    public final static class Start implements Destination {
        public final static Destination.Start INSTANCE = new Destination.Start();
        private Start() { }
    }

    public final static class JourneyStep implements Destination {
        private final String routeName;
        private final String routeId;

        public JourneyStep(String routeName, String routeId) {
            this.routeName = routeName;
            this.routeId = routeId;
        }

        public final String getRouteName() {
            return this.routeName;
        }

        public final String getRouteId() {
            return this.routeId;
        }
    }
}
