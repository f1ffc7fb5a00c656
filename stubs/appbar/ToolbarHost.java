// Stand-in for AppCompat's action bar: the context and the toolbar delegate the screens
// write their titles to.
package appbar;

import android.content.Context;

public final class ToolbarHost {
    public final Context context;
    public final Object delegate;

    public ToolbarHost(Context context, Object delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
