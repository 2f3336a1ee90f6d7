/*
 * Saved view state that stores one selected flag on top of the base state, decoded by the kind 0
 * branch of the shared creator.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SelectedSavedState
  extends View.BaseSavedState {
    
    public static final Parcelable.Creator<SelectedSavedState> CREATOR = new ParcelCreator(0);
    
    public boolean selected;
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The flag is written after the base state as 1 or 0, the order the reader relies on.
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }
    
    public SelectedSavedState(Parcel parcel) {
        super(parcel);
    }
    
    public SelectedSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
