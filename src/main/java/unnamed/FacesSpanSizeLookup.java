package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.google.android.clockwork.home.module.watchfacepicker.AllFacesView;

public final class FacesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final AllFacesView facesView;

    public FacesSpanSizeLookup(AllFacesView allFacesView) {
        this.facesView = allFacesView;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (this.facesView.adapter.getItemType(i)) {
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
