/*
 * Callback whose c() hides the all-faces container and grid with visibility 8 (View.GONE) and
 * shows the favorites carousel with 0 (View.VISIBLE).
 */
package unnamed;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;

public final class PickerResetCallback extends gx {
    final WatchFacePickerView view;

    public PickerResetCallback(WatchFacePickerView view) {
        this.view = view;
    }

    @Override
    public final void c() {
        view.allFacesContainer.setVisibility(8);
        view.allFacesView.setVisibility(8);
        view.favoritesCarousel.setVisibility(0);
    }
}
