/*
 * Carries one int, the side sheet's state, on top of whatever the base saved state writes. The
 * base class data is written first and the int after it, and the Parcel constructor reads in that
 * same order, so the two must stay in step.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import parcel.ParcelCreatorFactory;

import savedstate.BaseSavedState;

public final class SideSheetSavedState extends BaseSavedState {
  static public final Parcelable.Creator<SideSheetSavedState> CREATOR =
      new ParcelCreatorFactory(8);

  public final int state;

  public SideSheetSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    // Must come after super reads its data, mirroring writeToParcel.
    this.state = source.readInt();
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeInt(this.state);
  }

  public SideSheetSavedState(SideSheetBehavior<?> behavior) {
    // There is no superclass state to keep. Only behavior.state is saved.
    super(AbsSavedState.EMPTY_STATE);
    this.state = behavior.state;
  }
}
