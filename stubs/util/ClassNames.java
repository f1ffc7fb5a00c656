// Stand-in for the shrunk AndroidX helper that finds a host's navigation controller.
package util;

import activity.ComponentHost;
import data.DbHelper;

public final class ClassNames {
    private ClassNames() {
    }

    public static DbHelper newHelper(ComponentHost host) {
        return new DbHelper(host);
    }
}
