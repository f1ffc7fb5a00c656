// Stand-in for the shrunk AndroidX MenuProvider: a(menu, inflater) fills the menu, c(item) handles
// a selection.
package m0;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface k_2 {
    void a(Menu menu, MenuInflater menuInflater);

    boolean c(MenuItem menuItem);
}
