// Stand-in for the shrunk Kotlin and AndroidX helpers: a class's canonical name and a navigation
// controller for a host.
package util;

import activity.ComponentHost;
import data.DbHelper;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassNames {
    private ClassNames() {
    }

    public static String canonicalName(KClass<?> modelClass) {
        return JvmClassMappingKt.getJavaClass(modelClass).getCanonicalName();
    }

    public static DbHelper newHelper(ComponentHost host) {
        return new DbHelper(host);
    }
}
