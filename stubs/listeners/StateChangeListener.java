// Stand-in for Material's side sheet state command: applies a state to the sheet.
package listeners;

import android.view.View;

public interface StateChangeListener {
    boolean applyState(View child);
}
