/*
 * View holder for one reply choice row: the base text view is the row's reply_content view, and
 * icon is its choice_icon image view.
 */
package com.google.android.clockwork.home.remoteinput;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each quick reply choice.
 */
final class RemoteInputAdapter$ChoiceHolder extends RemoteInputAdapter$RemoteInputViewHolder {
  public final ImageView icon;

  public RemoteInputAdapter$ChoiceHolder(LinearLayout layout) {
    super(layout, (TextView) layout.findViewById(com.google.android.wearable.app.R.id.reply_content));
    icon = (ImageView) layout.findViewById(com.google.android.wearable.app.R.id.choice_icon);
  }
}
