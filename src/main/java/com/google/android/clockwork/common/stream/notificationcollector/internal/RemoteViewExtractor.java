/*
 * Recovers a title and body text from a notification's RemoteViews by inflating it into a
 * throwaway FrameLayout and walking the view tree depth-first. extractViewText appends the text of
 * each plain TextView into a shared MutableStringPair, skipping buttons and DateTimeView, and the
 * public method then trims both parts. Inflation failures are logged, with the stack trace only at
 * debug level, and the result holds whatever text was gathered before the failure.
 */
package com.google.android.clockwork.common.stream.notificationcollector.internal;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

public final class RemoteViewExtractor {
    public static CharSequence[] extractRemoteViewText(Context context, String key, RemoteViews contentView) {
        MutableStringPair pair = new MutableStringPair();
        FrameLayout frameLayout = new FrameLayout(context);
        try {
            extractViewText(contentView.apply(context, frameLayout), pair);
        } catch (RuntimeException e) {
            if (Log.isLoggable("RemoteViewExtractor", Log.DEBUG)) {
                String valueOf = String.valueOf(key);
                Log.d("RemoteViewExtractor", valueOf.length() != 0 ? "Could not inflate content view for notification ".concat(valueOf) : new String("Could not inflate content view for notification "), e);
            } else {
                String valueOf2 = String.valueOf(e);
                String valueOf3 = String.valueOf(key);
                // Capacity is both parts plus 50, covering the 48-character prefix and the
                // two-character separator.
                Log.w("RemoteViewExtractor", new StringBuilder(((String.valueOf(valueOf2).length() + 50) + String.valueOf(valueOf3).length())).append("Could not inflate content view for notification ").append(valueOf3).append(": ").append(valueOf2).toString());
            }
        }
        // Trimming also drops the trailing spaces appended to the title for each body line; the
        // body is wrapped as a SpannableString.
        return new CharSequence[]{pair.title.toString().trim(), new SpannableString(pair.text.toString().trim())};
    }

    private static void extractViewText(View view, MutableStringPair mutableStringPair) {
        // Only leaf TextViews that are neither buttons nor DateTimeView contribute text; view
        // groups are recursed into instead.
        boolean z = (view instanceof TextView) && !(view instanceof Button) && !view.getClass().getName().equals("android.widget.DateTimeView");
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                extractViewText(viewGroup.getChildAt(i), mutableStringPair);
            }
        } else if (z) {
            String obj = ((TextView) view).getText().toString();
            // The first short text found is taken as the title; everything else goes to the body.
            if (TextUtils.isEmpty(mutableStringPair.title) && obj.length() < 20) {
                mutableStringPair.title.append(obj);
                return;
            }
            mutableStringPair.title.append(" ");
            // Body pieces are joined by newlines, with none before the first.
            if (mutableStringPair.text.length() != 0) {
                mutableStringPair.text.append("\n");
            }
            mutableStringPair.text.append(obj);
        }
    }

    /**
     * Accumulator shared across the recursive walk; title and body grow in traversal order.
     */
    public static final class MutableStringPair {
        public StringBuilder title = new StringBuilder();
        public StringBuilder text = new StringBuilder();
    }
}
