// Stand-in for AndroidX's Fragment: a screen that navigation.NavController creates and drives.
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import activity.ComponentHost;

public class BaseFragment {
    public ComponentHost host;
    public Bundle args = new Bundle();
    public boolean called;
    public View view;

    public void onCreate(Bundle savedInstanceState) {
        called = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onResume() {
        called = true;
    }

    public void onPause() {
        called = true;
    }

    public final ComponentHost requireHost() {
        return host;
    }

    public final View requireView() {
        // This returns null before a view exists, whereas AndroidX's Fragment.requireView throws
        // IllegalStateException in that case.
        return view;
    }

    public final Context requireContext() {
        return host;
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }
}
