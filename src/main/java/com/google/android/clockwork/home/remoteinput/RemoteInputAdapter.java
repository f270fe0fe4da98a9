package com.google.android.clockwork.home.remoteinput;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Backing adapter for the remote input list.
 *
 * <p>This adapter contains two different types of views: chooser and ime choice.
 *
 * <ol>
 *   <li>Chooser contains reply input type buttons and the label for remote input question. This is
 *       always displayed at the position 0 in the recycler view.
 *   <li>IME choice is not-free form reply item. The data source of IME choices is {@link #choices}.
 * </ol>
 */
public final class RemoteInputAdapter extends RecyclerView.Adapter {

  private final LayoutInflater inflater;

  /**
   * Reply choices shown after the chooser row. When null, only the chooser row is shown and choice
   * rows bind nothing.
   */
  private CharSequence[] choices;

  private CharSequence header;

  private boolean allowEmojiInput;
  private boolean allowFreeFormInput;

  /** Icon resource to draw beside the remote input choices. */
  public int iconResId;

  /** Handles user selections. */
  public RemoteInputAdapter$RemoteInputUiListener listener;

  public RemoteInputAdapter(Context context) {
    super();
    inflater = LayoutInflater.from(context);
  }

  /**
   * Replaces the whole list, so every row is rebound. The array is kept as given and read again at
   * each bind.
   */
  public void setChoices(CharSequence[] choices) {
    this.choices = choices;
    notifyDataSetChanged();
  }

  /**
   * Only the chooser row at position 0 uses these values, so only that row is refreshed.
   */
  public void setHeaderInfo(CharSequence header, boolean allowEmojiInput,
      boolean allowFreeFormInput) {
    this.header = header;
    this.allowEmojiInput = allowEmojiInput;
    this.allowFreeFormInput = allowFreeFormInput;
    notifyItemChanged(0);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @ItemViewType int viewType) {
    // Need to inflate remote-input layout.
    View view;
    RemoteInputAdapter$RemoteInputViewHolder viewHolder;
    switch (viewType) {
      case ItemViewType.CHOOSER:
        view = inflater.inflate(com.google.android.wearable.app.R.layout.remote_input_chooser, parent,
            /* attachToRoot= */ false);
        viewHolder = new RemoteInputAdapter$ChooserHolder((LinearLayout) view);
        break;
      case ItemViewType.CHOICE:
        LinearLayout layout = (LinearLayout)
          inflater.inflate(com.google.android.wearable.app.R.layout.remote_choice_layout, parent,
              /* attachToRoot= */ false);

        // Ripple over the customizable floating background color.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = layout.getContext().getTheme();
        theme.resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true);
        // The ripple takes its color from the theme's colorControlHighlight and is drawn over a
        // solid floating background color, with no separate mask.
        layout.setBackground(
          new RippleDrawable(
              ColorStateList.valueOf(typedValue.data),
              new ColorDrawable(
                      ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundFloatingDark(
                              layout.getContext())),
            null));

        viewHolder = new RemoteInputAdapter$ChoiceHolder(layout);
        break;
      default:
        viewHolder = null;
    }

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RemoteInputAdapter$RemoteInputViewHolder viewHolder = (RemoteInputAdapter$RemoteInputViewHolder) holder;
    // Chooser buttons read the holder's copy of the listener, so a listener set on the adapter
    // reaches them only when the row is rebound.
    viewHolder.listener = listener;
    switch (viewHolder.getItemViewType()) {
      case ItemViewType.CHOOSER:
        RemoteInputAdapter$ChooserHolder chooser = (RemoteInputAdapter$ChooserHolder) viewHolder;
        viewHolder.textView.setText(header);
        // Holders are recycled, so padding and button visibility are set on every bind instead of
        // being left from an earlier row.
        viewHolder.setLastItem(false);
        chooser.emojiButton.setVisibility(allowEmojiInput ? View.VISIBLE : View.GONE);
        chooser.container.setVisibility(allowFreeFormInput ? View.VISIBLE : View.GONE);
        break;
      case ItemViewType.CHOICE:
        if (choices == null) {
          break;
        }
        // Position 0 is the chooser, so choice i sits at position i + 1. For example, position 3
        // shows choices[2].
        int index = position - 1;
        final CharSequence choice = choices[index];
        viewHolder.textView.setText(choice);
        // Only the final choice gets the extra bottom padding.
        viewHolder.setLastItem(index == choices.length - 1);

        RemoteInputAdapter$ChoiceHolder choiceHolder = (RemoteInputAdapter$ChoiceHolder) viewHolder;
        choiceHolder.icon.setImageResource(iconResId);

        // Unlike the chooser buttons, this reads the adapter's listener when the click happens.
        viewHolder
            .itemView
            .setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (listener != null) {
                    listener.onChoiceSelected(choice);
                  }
                }
              });
        break;
    }
  }

  // Return 1 if choices is null. The first item is for remote input chooser.
  @Override
  public int getItemCount() {
    return choices != null ? 1 + choices.length : 1;
  }

  /** The view type of each item in the adapter. */
  @IntDef({ItemViewType.CHOOSER, ItemViewType.CHOICE})
  @Retention(RetentionPolicy.SOURCE)
  @interface ItemViewType {
    // The header with the remote input label and the input type buttons.
    int CHOOSER = 0;

    // A single reply choice.
    int CHOICE = 1;
  }

  @Override
  public int getItemViewType(int position) {
    // Return the ItemViewType.CHOOSER for the first item only.
    return (position == 0) ? ItemViewType.CHOOSER : ItemViewType.CHOICE;
  }
}
