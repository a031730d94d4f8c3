/*
 * Parcel creator callbacks for CenterViewPager.SavedState: createFromParcel rebuilds a state using
 * the given class loader, and newArray allocates a null-filled array of the requested size.
 */
package brivanor.system.theme;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<CenterViewPager.SavedState> {
    SavedStateCreator() {
    }

    @Override
    public CenterViewPager.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new CenterViewPager.SavedState(parcel, loader);
    }

    @Override
    public CenterViewPager.SavedState[] newArray(int size) {
        return new CenterViewPager.SavedState[size];
    }
}
