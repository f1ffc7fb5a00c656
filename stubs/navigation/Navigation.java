// Stand-in for AndroidX Navigation's helper that finds a host's navigation controller.
package navigation;

import activity.ComponentHost;

public final class Navigation {
    private Navigation() {
    }

    public static NavController findNavController(ComponentHost host) {
        // This makes a new controller on every call, where AndroidX returns the host's existing
        // one.
        return new NavController(host);
    }
}
