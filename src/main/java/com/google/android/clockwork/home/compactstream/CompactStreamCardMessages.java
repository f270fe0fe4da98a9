package com.google.android.clockwork.home.compactstream;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.wearable.app.R;

/**
 * The message slots of an expanded card: eight text and image view pairs added to the messages
 * container in order, and the image load running for each slot.
 */
final class CompactStreamCardMessages {
    public final TextView[] messageTextViews = new TextView[8];
    public final ImageView[] messageImageViews = new ImageView[8];
    /** The image load of each slot, kept so recycling can cancel it. */
    public final CwAsyncTask[] imageLoadingTasks = new CwAsyncTask[8];
    /** Every slot's views in container order: text i at 2i and image i at 2i + 1. */
    public final View[] allMessageViews = new View[16];
    public final CompactStreamCardMessages$MessageTextExtractor messageTextExtractor;

    CompactStreamCardMessages(ViewGroup container,
            CompactStreamCardMessages$MessageTextExtractor messageTextExtractor) {
        this.messageTextExtractor = messageTextExtractor;
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (int i = 0; i < 8; i++) {
            // Each text view is followed by its image view, after any children already present.
            messageTextViews[i] = (TextView) inflater.inflate(R.layout.text, container, false);
            messageImageViews[i] = (ImageView) inflater.inflate(R.layout.image, container, false);
            allMessageViews[i * 2] = messageTextViews[i];
            allMessageViews[i * 2 + 1] = messageImageViews[i];
            container.addView(messageTextViews[i]);
            container.addView(messageImageViews[i]);
        }
    }

    /** The visible text view of the highest slot, or null when no slot shows a message. */
    final View getLastVisibleMessage() {
        for (int i = messageTextViews.length - 1; i >= 0; i--) {
            if (messageTextViews[i].getVisibility() == View.VISIBLE) {
                return messageTextViews[i];
            }
        }
        return null;
    }
}
