/*
 * Shows the result of the media browser subscription in the activity. When children load, the
 * adapter's items are replaced with them, and the view switches between the list and a "nothing to
 * play" message. On error, a "couldn't load" message with a sad icon is shown. Both callbacks read
 * the controller's ui field and do nothing while it is still null.
 */
package com.google.android.clockwork.home.media.browser;

import android.view.View;
import android.widget.TextView;

import com.google.android.wearable.app.R;

import java.util.List;

final class MediaBrowserController$MySubscriptionCallback
    extends android.media.browse.MediaBrowser.SubscriptionCallback {
  private final MediaBrowserController controller;

  MediaBrowserController$MySubscriptionCallback(MediaBrowserController controller) {
    this.controller = controller;
  }

  @Override
  public final void onChildrenLoaded(
      String parentId, List<android.media.browse.MediaBrowser.MediaItem> children) {
    MediaBrowserController$Ui ui = controller.ui;
    if (ui != null) {
      MediaBrowserActivity activity = ui.activity;
      MediaBrowserActivity$MediaItemAdapter adapter = activity.adapter;
      // Clearing before addAll makes each load replace the list instead of appending to it.
      adapter.items.clear();
      adapter.items.addAll(children);
      adapter.notifyDataSetChanged();
      MediaBrowserActivity mediaBrowserActivity = ui.activity;
      // 8 is View.GONE and 0 is View.VISIBLE. With zero children, header and list get 8 and the
      // message gets 0; otherwise the reverse.
      int visibility = children.isEmpty() ? 8 : 0;
      int visibility2 = children.isEmpty() ? 0 : 8;
      mediaBrowserActivity.headerView.setVisibility(visibility);
      mediaBrowserActivity.wearableListView.setVisibility(visibility);
      mediaBrowserActivity.errorMessageView.setVisibility(visibility2);
      if (children.isEmpty()) {
        ui.activity.errorMessageView.setText(
            R.string.media_browser_nothing_to_play);
        // Removes any sad icon that an earlier onError left on the same message view.
        ui.activity.errorMessageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      }
    }
  }

  @Override
  public final void onError(String parentId) {
    MediaBrowserController$Ui ui = controller.ui;
    if (ui != null) {
      MediaBrowserActivity activity = ui.activity;
      activity.headerView.setVisibility(View.GONE);
      activity.wearableListView.setVisibility(View.GONE);
      activity.errorMessageView.setVisibility(View.VISIBLE);
      ui.activity.errorMessageView.setText(R.string.media_browser_couldnt_load_that);
      TextView errorMessageView = ui.activity.errorMessageView;
      errorMessageView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_full_sad, 0, 0);
    }
  }
}
