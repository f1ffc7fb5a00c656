// Stand-in for AndroidX's AbsSavedState: a view state over its super state.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class BaseSavedState extends AbsSavedState {
    public BaseSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public BaseSavedState(Parcelable superState) {
        super(superState);
    }
}
