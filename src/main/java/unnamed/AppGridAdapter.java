/*
 * Adapts the launcher's app list to a RecyclerView. Rows come from appModel, an optional trailing
 * extra row can be switched on and off, and a fixed set of placeholders stands in while the model
 * is empty. Binding a row starts an asynchronous icon load through the shared
 * DataToStreamConverter and stores the callback in its metrics map under the row's view. Rows get
 * their click and long-click handlers when created, and hiddenPosition lets a transition keep one
 * row invisible while an overlay animates in its place.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.common.launcher.ui.LauncherItemView;

import java.util.Map;

public final class AppGridAdapter extends RecyclerView.Adapter {
    public LauncherDataSet appModel;
    public MultiTargetHolder ambientController;
    public final int[] location = new int[2];
    /**
     * Adapter position of the row to bind as INVISIBLE, or -1 for none. ItemTransitionListener
     * sets it back to -1 when its animation ends.
     */
    public int hiddenPosition = -1;
    private boolean extraItemShown = false;
    private final DataToStreamConverter iconSource;

    public AppGridAdapter(final DataToStreamConverter iconSource) {
        this.iconSource = iconSource;
    }

    public final void setExtraItemShown(final boolean extraItemShown) {
        ThreadUtils.checkOnMainThread();
        if (this.extraItemShown == extraItemShown) {
            return;
        }
        this.extraItemShown = extraItemShown;
        // The count is read after the flag changes. With 10 apps it is now 11, so the inserted
        // extra row is index 10. When hiding, the count has already dropped back to 10, which is
        // the removed row's former index.
        if (extraItemShown) {
            this.notifyItemInserted(this.getItemCount() - 1);
            return;
        }
        this.notifyItemRemoved(this.getItemCount());
    }

    private final int getAppCount() {
        return this.appModel.getItemCount();
    }

    public final boolean hasApps() {
        return this.getAppCount() > 0;
    }

    // Without apps a fixed number of placeholder rows is shown.
    @Override
    public final int getItemCount() {
        // Example: 10 apps with the extra row shown gives 11, and 0 apps gives 6 whatever the flag
        // says.
        return this.hasApps() ? (this.getAppCount() + (this.extraItemShown ? 1 : 0)) : 6;
    }

    @Override
    public final int getItemViewType(final int position) {
        // Type 1 marks the extra row, which sits right after the last app and exists only while
        // there are apps. Example: with 10 apps, position 10 is type 1 and positions 0 through 9
        // are type 0.
        return (this.extraItemShown && this.hasApps() && position == this.appModel.getItemCount()) ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Any type other than 1 builds an app row with listeners. Type 1 gets a plain holder that
        // onBindViewHolder leaves untouched.
        switch (viewType) {
            default: {
                final LauncherItemView launcherItemView = (LauncherItemView)LayoutInflater.from(viewGroup.getContext()).inflate(2131624226, viewGroup, false);
                final LabelViewHolder2 labelViewHolder2 = new LabelViewHolder2(launcherItemView);
                launcherItemView.setOnClickListener(new ClickHandler(this, labelViewHolder2, launcherItemView, 0));
                launcherItemView.setOnLongClickListener(new ItemLongClickListener(this, labelViewHolder2, 1));
                return labelViewHolder2;
            }
            case 1: {
                return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131624229, viewGroup, false)) {};
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder recyclerHolder, final int position) {
        if (this.getItemViewType(position) != 1) {
            final LabelViewHolder2 labelViewHolder2 = (LabelViewHolder2)recyclerHolder;
            if (!this.hasApps()) {
                ((LauncherItemView)labelViewHolder2.labelView).setOptionalViewVisible(true);
            }
            else {
                final LauncherItem item = this.appModel.getItem(position);
                final boolean recentPosition = this.appModel.isRecentPosition(position);
                final boolean b = this.appModel.isPinned(position) || false;
                ((LauncherItemView)labelViewHolder2.labelView).setIcon(null);
                final DataToStreamConverter iconSource = this.iconSource;
                final LauncherItemView launcherItemView = (LauncherItemView)labelViewHolder2.labelView;
                final IconLoadCallback value = new IconLoadCallback(iconSource, launcherItemView, recentPosition);
                ((Map)iconSource.metrics).put(launcherItemView, value);
                item.loadIcon(value);
                final LauncherItemView launcherItemView2 = (LauncherItemView)labelViewHolder2.labelView;
                int visibility;
                if (true == b) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                launcherItemView2.badgeView.setVisibility(visibility);
                final LauncherItemView launcherItemView3 = (LauncherItemView)labelViewHolder2.labelView;
                int visibility2;
                // Recent rows show the subtitle and keep their title to one line. Other rows use
                // the line limit read from resources.
                if (true == recentPosition) {
                    visibility2 = 0;
                }
                else {
                    visibility2 = 8;
                }
                launcherItemView3.subtitleView.setVisibility(visibility2);
                ((LauncherItemView)labelViewHolder2.labelView).titleView.setText(item.key);
                ((LauncherItemView)labelViewHolder2.labelView).titleView.setMaxLines(recentPosition ? 1 : ((LauncherItemView)labelViewHolder2.labelView).getResources().getInteger(2131492937));
                final LauncherItemView launcherItemView4 = (LauncherItemView)labelViewHolder2.labelView;
                int visibility3;
                // INVISIBLE (4) rather than GONE keeps the hidden row's space in the layout, so
                // its neighbours do not shift during the transition.
                if (position == this.hiddenPosition) {
                    visibility3 = 4;
                }
                else {
                    visibility3 = 0;
                }
                launcherItemView4.setVisibility(visibility3);
                ((LauncherItemView)labelViewHolder2.labelView).setOptionalViewVisible(false);
            }
        }
    }
}
