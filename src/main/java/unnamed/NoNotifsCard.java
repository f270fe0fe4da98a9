/*
 * Placeholder card for an empty notification feed. It fills the feed height minus padding, shows a
 * randomly chosen message, and asks the phone through a deep link whether to offer a settings
 * button. It has no stream item, so bindItem throws and most lifecycle hooks do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.common.collect.ImmutableList;

import java.util.Random;

public final class NoNotifsCard implements StreamItemHost {
    public final View rootView;
    public final int position;

    public NoNotifsCard(int position, HomeUpdateNotifController deepLinkLauncher, ViewGroup feed) {
        this.deepLinkLauncher = deepLinkLauncher;
        this.rootView = LayoutInflater.from(feed.getContext()).inflate(2131624105, feed, false);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        this.position = position;
        // Example: feed height 450 and padding 30 give 390. The feed has to be measured first,
        // because getHeight returns 0 before layout.
        params.height = feed.getHeight() - 2 * CompactStreamLayout.computePadding(new TileWrapper(feed, null), feed.getContext());
        rootView.setLayoutParams(params);
        rootView.setBackgroundColor(ComplicationUtils.getDefaultAccentColorDark(feed.getContext()));
    }

    @Override
    public final void prepareUpdate() {
    }

    @Override
    public final void bindItem(StreamItem item) {
        // The card is never bound to an item, so callers must not call this.
        throw new UnsupportedOperationException();
    }

    @Override
    public final View getItemView() {
        return rootView;
    }

    @Override
    public final Iterable getChildren() {
        return ImmutableList.of(rootView);
    }

    @Override
    public final void setSelected(boolean selected) {

    }

    @Override
    public final void showDetails() {
    }

    @Override
    public final void hideDetails() {
    }

    @Override
    public final void scrollToTop() {
        TextView message = rootView.findViewById(2131428064);
        String[] lines = rootView.getResources().getStringArray(2130903093);
        // A new random line is picked on every call.
        message.setText(lines[new Random().nextInt(lines.length)]);
        Button settingButton = rootView.findViewById(2131428075);
        Intent startIntent = new Intent("com.google.android.wearable.action.DEEP_LINK_WITH_PHONE").putExtra("PhoneDeepLinkRequestType", "ConnectedPhoneStatusRequest");
        // The launch result goes to SettingResultButtonCallback, which shows or hides
        // settingButton.
        deepLinkLauncher.handleLaunchIntent(startIntent, new SettingResultButtonCallback(this, settingButton));
    }

    @Override
    public final int computeSpan(int maxHeight, int padding, int extraMargin) {
        // The span is the card's own top edge.
        return rootView.getTop();
    }

    @Override
    public final void clearState() {
    }

    public final HomeUpdateNotifController deepLinkLauncher;
}
