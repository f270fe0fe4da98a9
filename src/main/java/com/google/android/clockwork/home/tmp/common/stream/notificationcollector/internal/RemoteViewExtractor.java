/*
 * Collects the text of a view tree into a title and a body, walking children depth-first in child
 * order so the first short text found becomes the title.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector.internal;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public final class RemoteViewExtractor {
    public static void extractViewText(View view, RemoteViewExtractor$MutableStringPair remoteViewExtractor$MutableStringPair)
    {
        int i = 0;
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            while (i < childCount) {
                extractViewText(viewGroup.getChildAt(i), remoteViewExtractor$MutableStringPair);
                i++;
            }
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Button text and the date-time widget are skipped. The widget is matched by exact
            // class name, so its subclasses are not skipped.
            if ((view instanceof Button)) {
                return;
            }
            String name = view.getClass().getName();
            if (name.equals("android.widget.DateTimeView")) {
                return;
            }
            String viewText = textView.getText().toString();
            // Text becomes the title only while the title is empty and the text is under 20
            // characters. An empty string leaves the title empty, so a later text can still claim
            // it.
            if (TextUtils.isEmpty(remoteViewExtractor$MutableStringPair.title) && viewText.length() < 20) {
                remoteViewExtractor$MutableStringPair.title.append(viewText);
                return;
            }
            remoteViewExtractor$MutableStringPair.title.append(" ");
            // Body entries are separated by newlines, with none before the first.
            if (remoteViewExtractor$MutableStringPair.text.length() != 0) {
                remoteViewExtractor$MutableStringPair.text.append("\n");
            }
            remoteViewExtractor$MutableStringPair.text.append(viewText);
        }
    }
}
