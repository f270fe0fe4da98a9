/*
 * Stream card for notifications that shows a chronometer and a leading icon and takes its text
 * from the item data. For messaging items the title is the conversation title and the subtitle is
 * the newest message styled with the display name; other items use the plain title and content
 * text. Line limits come from integer resources: onExpandedChanged sets the time text from the
 * retracted or expanded count and the date text from the notification maximum. Card clicks go to a
 * dispatching listener built with the ambient controller.
 */
package unnamed;

import androidx.core.app.NotificationCompat;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

import com.google.common.collect.ImmutableList;
import java.text.DateFormat;

public final class ExpandedNotificationView extends CompactStreamCard {

    public ExpandedNotificationView(ImageCache imageCache,
            ElapsedTimes elapsedTimes,
            CompanionUtil companionUtil,
            Provider2 provider2,
            DateFormat dateFormat,
            boolean z,
            ViewGroup container,
            StreamManager streamManager,
            RemoteInputIntentLauncher intentLauncher,
            MultiTargetHolder ambientController,
            boolean z2) {
        super(container, streamManager, intentLauncher, imageCache, elapsedTimes, z2,
                R.style.StreamIconCompanionAppIcon, z, provider2, dateFormat);
        setCardClickListener(new DispatchingClickListener(this, ambientController, 14));
        // Applies the line limits once at construction through the false branch, which reads the
        // expanded subtitle count.
        onExpandedChanged(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.expanded_notification_stream_card;
    }

    @Override
    protected void onExpandedChanged(boolean z) {
        Context context = super.root.getContext();
        super.timeText.setMaxLines(getCollapsedLines(z, context));
        super.dateText.setMaxLines(updateBackground(context));
    }

    @Override
    public Iterable getChildren() {
        return ImmutableList.of(super.root, super.titleText, super.timeText, super.dateText, super.contentText, super.chronometerText);
    }

    @Override
    protected boolean usesChronometer() {
        return true;
    }

    @Override
    protected boolean hasLeadingIcon() {
        return true;
    }

    @Override
    protected CharSequence getTitle(StreamItemData streamItemData) {
        if (streamItemData.hasMessages()) {
            return streamItemData.getConversationTitle();
        }
        return streamItemData.getTitle();
    }

    @Override
    protected CharSequence getSubtitle(StreamItemData streamItemData) {
        if (streamItemData.hasMessages()) {
            ImmutableList messages = streamItemData.getMessages();
            // Index size minus one picks the newest message, e.g. index 2 in a list of three.
            return buildStyledText((NotificationCompat.MessagingStyle.Message) messages.get(messages.size() - 1), streamItemData.getDisplayName());
        }
        return streamItemData.getContentText();
    }

    /**
     * True selects the retracted line count and false the expanded one; the numbers themselves
     * live in resources.
     */
    public static int getCollapsedLines(boolean z, Context context) {
        Resources resources = context.getResources();
        int i;
        if (z) {
            i = R.integer.stream_card_subtitle_lines_retracted;
        } else {
            i = R.integer.stream_card_subtitle_lines_expanded;
        }
        return resources.getInteger(i);
    }

    /**
     * Only returns the notification max-lines resource value; nothing else is read or changed.
     */
    public static int updateBackground(Context context) {
        return context.getResources().getInteger(R.integer.notification_max_lines);
    }

    /**
     * Before layout the layout is null, and a layout with no lines also gives false.
     */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }
        int lineCount = layout.getLineCount();
        if (lineCount == 0) {
            return false;
        }
        // Only the last line is checked, e.g. index 2 for a three-line text.
        int i = lineCount - 1;
        return layout.getEllipsisCount(i) > 0;
    }
}
