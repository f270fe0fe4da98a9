/*
 * Handles a list of package names for one of two screens, chosen by mode. Mode 0 updates the main
 * picker view owned by a WatchFacePickerController, and any other mode updates the all-faces
 * activity held by an AllFacesHolder. Both paths do the same things: they set the empty state from
 * whether the list has entries, and they may put the first package's icon on the store link.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerAllFacesActivity;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

import java.util.List;

public final class PackageListCallback implements PlayStoreCallback {
    /**
     * The constructors don't tie mode to owner type. The caller must pass 0 only with a controller
     * and any other value only with an AllFacesHolder, or the casts in onResult throw.
     */
    private final int mode;
    final Object owner;

    public PackageListCallback(AllFacesHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public PackageListCallback(WatchFacePickerController controller, int mode) {
        this.mode = mode;
        this.owner = controller;
    }

    @Override
    public final void onResult(List list) {
        switch (this.mode) {
            case 0:
                // If the picker view doesn't exist yet, the result is dropped.
                WatchFacePickerView picker = ((WatchFacePickerController) this.owner).picker;
                if (picker != null) {
                    boolean hasItems = !list.isEmpty();
                    // setEmpty receives true when the list has at least one entry and false when
                    // it is empty.
                    picker.emptyState.setEmpty(hasItems);
                    // An icon is only set when the list is non-empty and does not contain
                    // com.android.vending anywhere.
                    if (list.size() <= 0 || list.contains("com.android.vending")) {
                        return;
                    }
                    WatchFacePickerView picker2 = ((WatchFacePickerController) this.owner).picker;
                    String packageName = (String) list.get(0);
                    try {
                        // The fourth argument of setCompoundDrawablesWithIntrinsicBounds is the
                        // bottom drawable, so the icon appears below the link text.
                        picker2.storeLink.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, picker2.getContext().getPackageManager().getApplicationIcon(packageName));
                        return;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.errorWithThrowable("WFPView", e, "Package name not found.");
                        return;
                    }
                }
                return;
            default:
                // Any mode other than 0 lands here. It repeats the same steps against the
                // activity, using the activity's own PackageManager.
                AllFacesHolder holder = (AllFacesHolder) this.owner;
                WatchFacePickerAllFacesActivity activity = holder.activity;
                if (activity != null) {
                    boolean hasItems2 = !list.isEmpty();
                    activity.emptyState.setEmpty(hasItems2);
                    if (list.size() <= 0 || list.contains("com.android.vending")) {
                        return;
                    }
                    WatchFacePickerAllFacesActivity activity2 = holder.activity;
                    String packageName2 = (String) list.get(0);
                    try {
                        activity2.storeLink.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, activity2.getPackageManager().getApplicationIcon(packageName2));
                        return;
                    } catch (PackageManager.NameNotFoundException e2) {
                        LogUtil.errorWithThrowable("WFPAllActivity", e2, "Package name not found.");
                        return;
                    }
                }
                return;
        }
    }
}
