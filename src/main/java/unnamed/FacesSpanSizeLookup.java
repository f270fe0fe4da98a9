package unnamed;

import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.AllFacesView;

public final class FacesSpanSizeLookup extends SpanLookup {
    final AllFacesView facesView;

    public FacesSpanSizeLookup(AllFacesView allFacesView) {
        this.facesView = allFacesView;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (this.facesView.facesAdapter.getItemType(i)) {
            case 1:
            case 2:
                return this.facesView.spanCount;
            case 3:
                return 1;
            default:
                return 0;
        }
    }
}
