// Stand-in for AndroidX Navigation's NavController: moves the host between the screens of its
// navigation graph, by an action id or a screen id.
package navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

import activity.ComponentHost;
import fragment.BaseFragment;

public final class NavController {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final ComponentHost host;

    public NavController(ComponentHost host) {
        this.host = host;
    }

    public final void navigate(int id, Bundle args) {
        Map<Integer, String> screens = new HashMap<>();
        Map<Integer, Integer> actions = new HashMap<>();
        try (XmlResourceParser graph = host.getResources().getXml(host.navigationGraph)) {
            while (graph.next() != XmlPullParser.END_DOCUMENT) {
                if (graph.getEventType() != XmlPullParser.START_TAG) {
                    continue;
                }
                int nodeId = graph.getAttributeResourceValue(ANDROID, "id", 0);
                if ("action".equals(graph.getName())) {
                    actions.put(nodeId, graph.getAttributeResourceValue(null, "destination", 0));
                } else {
                    screens.put(nodeId, graph.getAttributeValue(ANDROID, "name"));
                }
            }
            Integer destination = actions.get(id);
            BaseFragment next = (BaseFragment) Class.forName(screens.get(destination != null ? destination : id))
                    .getDeclaredConstructor().newInstance();
            // The old screen is paused and dropped; AndroidX keeps it on a back stack to return
            // to, and this stub has no such stack.
            BaseFragment current = host.currentScreen;
            if (current != null) {
                current.onPause();
                host.screenContainer.removeView(current.view);
            }
            next.host = host;
            next.args = args != null ? args : new Bundle();
            host.currentScreen = next;
            next.onCreate(null);
            next.view = next.onCreateView(host.getLayoutInflater(), host.screenContainer);
            host.screenContainer.addView(next.view);
            next.onViewCreated(next.view);
            next.onResume();
        } catch (ReflectiveOperationException | java.io.IOException | org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalArgumentException("No screen for id " + id, e);
        }
    }
}
