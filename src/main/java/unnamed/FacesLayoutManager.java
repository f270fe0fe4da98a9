package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.home.module.watchfacepicker.AllFacesView;

public final class FacesLayoutManager extends GridLayoutManager {
    final AllFacesView facesView;

    @Override
    public final int computeVerticalScrollExtent(RecyclerView.State state) {
        if (this.facesView.recyclerView.getChildCount() <= 0) {
            return 0;
        }
        return Math.abs(getPosition(this.facesView.recyclerView.getChildAt(0)) - getPosition(this.facesView.recyclerView.getChildAt(getChildCount() - 1)));
    }

    public FacesLayoutManager(AllFacesView allFacesView, Context context, int i) {
        super(context, i);
        this.facesView = allFacesView;
    }
}
