/*
 * Compact-stream card for conversation notifications. The card's root is made as tall as the
 * parent at construction. Title and subtitle come from the messaging data when there are messages;
 * otherwise they come from the plain title and content text. The subtitle is the last message
 * styled with the display name. After each bind the base class's updateGravity runs.
 */
package unnamed;

import android.view.ViewGroup;
import androidx.core.app.NotificationCompat;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

import com.google.common.collect.ImmutableList;
import java.text.DateFormat;

public final class CompactConversationItem extends CompactStreamCard {

  public CompactConversationItem(
      ImageCache imageCache,
      ElapsedTimes clock,
      CompanionUtil companionUtil,
      Provider2 singletonOobeState,
      DateFormat dateFormat,
      boolean enableChronometer,
      ViewGroup parent,
      StreamManager manager,
      RemoteInputIntentLauncher launcher) {
    super(
        parent,
        manager,
        launcher,
        imageCache,
        clock,
        false,
        0,
        enableChronometer,
        singletonOobeState,
        dateFormat);
    // The height is copied once, when the card is built; later size changes of the parent are not
    // followed.
    ViewGroup.LayoutParams params = this.root.getLayoutParams();
    params.height = parent.getHeight();
    this.root.setLayoutParams(params);
  }

  @Override
  protected final int getLayoutResId() {
    return R.layout.agsa_now_stream_v3_conversation_card;
  }

  @Override
  protected final boolean hasLeadingIcon() {
    return true;
  }

  @Override
  protected final boolean tintsHint() {
    return false;
  }

  @Override
  protected final CharSequence getTitle(StreamItemData data) {
    if (data.hasMessages()) {
      return data.getConversationTitle();
    }
    return data.getTitle();
  }

  @Override
  protected final CharSequence getSubtitle(StreamItemData data) {
    if (data.hasMessages()) {
      ImmutableList messages = data.getMessages();
      // The last message in the list is shown. get on size minus one throws if hasMessages is true
      // while the list is empty.
      NotificationCompat.MessagingStyle.Message lat = (NotificationCompat.MessagingStyle.Message) messages.get(messages.size() - 1);
      return buildStyledText(lat, data.getDisplayName());
    }
    return data.getContentText();
  }

  @Override
  public final int computeSpan(int height, int previousItemHeight,
      int heightDifferenceFromPreviousItem) {
    // Ignores height and the height difference: root top 40 with previous item height 120 gives
    // 160.
    return root.getTop() + previousItemHeight;
  }

  @Override
  public final Iterable getChildren() {
    // Fixed order of child views handed to the caller; the list is immutable.
    return ImmutableList.of(
      root,
      titleText,
      timeText,
      dateText,
      contentText,
      chronometerText);
  }

  @Override
  protected final boolean usesChronometer() {
    return false;
  }

  @Override
  public final void bindItem(StreamItem streamItem) {
    super.bindItem(streamItem);
    // Runs after the base binding so gravity is set from the newly bound content.
    updateGravity();
  }
}
