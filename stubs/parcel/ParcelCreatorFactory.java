// Stand-in for Material's shared Parcelable creator: kind 8 reads a side sheet's saved state.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.sidesheet.SideSheetSavedState;

/**
 * Builds side sheet saved states from parcels; any kind but 8 throws IllegalStateException.
 */
public final class ParcelCreatorFactory implements Parcelable.ClassLoaderCreator<SideSheetSavedState> {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
        if (kind != 8) {
            throw new IllegalStateException("No saved state of kind " + kind);
        }
        return new SideSheetSavedState(source, loader);
    }

    @Override
    public SideSheetSavedState createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public SideSheetSavedState[] newArray(int size) {
        return new SideSheetSavedState[size];
    }
}
