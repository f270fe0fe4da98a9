/*
 * Recomputes the header/footer layout's translations after every scroll of the RecyclerView it is
 * attached to, whatever the scroll distances.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.sysui.common.views.HeaderFooterRecyclerViewLayout;

public final class HeaderFooterScrollListener extends RecyclerView.OnScrollListener {
    final HeaderFooterRecyclerViewLayout layout;

    public HeaderFooterScrollListener(HeaderFooterRecyclerViewLayout headerFooterRecyclerViewLayout) {
        this.layout = headerFooterRecyclerViewLayout;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        this.layout.updateTranslations();
    }
}
