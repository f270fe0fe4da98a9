package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.common.launcher.ui.LauncherItemView;
import android.support.v7.widget.RecyclerView;

public final class LabelViewHolder2 extends RecyclerView.ViewHolder {
    public final Object labelView;

    public LabelViewHolder2(View view) {
        super(view);
        this.labelView = (TextView) view.findViewById(R.id.card_name);
    }

    public LabelViewHolder2(ContactMethodRow tilesBackendDataController) {
        super((View) tilesBackendDataController.context);
        this.labelView = tilesBackendDataController;
    }

    public LabelViewHolder2(View view, byte[] bArr) {
        super(view);
        this.labelView = (TextView) view;
    }

    public LabelViewHolder2(LauncherItemView launcherItemView) {
        super(launcherItemView);
        this.labelView = launcherItemView;
    }
}
