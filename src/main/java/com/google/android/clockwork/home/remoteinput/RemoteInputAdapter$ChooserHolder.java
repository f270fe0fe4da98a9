/*
 * Builds the header row of the reply list. The base text view is the header label, and the
 * speaking, emoji and IME round buttons all get the same floating-dark background color. Their
 * click handlers report input modes 8, 2 and 4 to the listener held by the base holder, and a long
 * press on the IME button reports the chooser event instead. The listener is read when a click
 * happens, so it can be set or replaced after construction; while it is null, clicks do nothing.
 */
package com.google.android.clockwork.home.remoteinput;

import android.support.wearable.view.CircularButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;

final class RemoteInputAdapter$ChooserHolder extends RemoteInputAdapter$RemoteInputViewHolder {
  public final CircularButton emojiButton;
  public final View container;

  public RemoteInputAdapter$ChooserHolder(LinearLayout layout) {
    super(layout, (TextView) layout.findViewById(com.google.android.wearable.app.R.id.remote_input_header));

    CircularButton voiceInputType = (CircularButton)
      layout.findViewById(com.google.android.wearable.app.R.id.speaking_choice);
    emojiButton = (CircularButton)
      layout.findViewById(com.google.android.wearable.app.R.id.emoji_choice);
    // Only emojiButton and container are kept as fields, so the adapter's bind step can hide them;
    // the voice and IME buttons stay local.
    container = layout.findViewById(com.google.android.wearable.app.R.id.input_type_button_container);
    CircularButton inputMethodChooserButton = (CircularButton)
      layout.findViewById(com.google.android.wearable.app.R.id.ime_choice);

    voiceInputType.setColor(
      ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundFloatingDark(layout.getContext()));
    emojiButton
      .setColor(
        ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundFloatingDark(
          layout.getContext()));
    inputMethodChooserButton.setColor(
      ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundFloatingDark(
        layout.getContext()));

    voiceInputType.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onInputMethodSelected(8);
          }
        }
      });

    emojiButton.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onInputMethodSelected(2);
          }
        }
      });

    inputMethodChooserButton.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onInputMethodSelected(4);
          }
        }
      });

    inputMethodChooserButton.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          if (listener != null) {
            // The long press is consumed only when a listener receives it. With no listener it
            // returns false, so the press is not consumed and can still end as a normal click.
            listener.onInputMethodChooserSelected();
            return true;
          }
          return false;
        }
      });
  }
}
