// Stand-in for AndroidX Core's MenuProvider, which core 1.7.0 brings: that release's resources need
// a newer framework than Debian's aapt links against. onCreateMenu fills the menu,
// onMenuItemSelected handles a selection.
package androidx.core.view;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuProvider {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    boolean onMenuItemSelected(MenuItem menuItem);
}
