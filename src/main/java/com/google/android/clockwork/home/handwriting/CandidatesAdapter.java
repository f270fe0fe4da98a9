/*
 * Presents the MRU list followed by the candidate list as rows of two cells, with MRU rows first
 * on a tinted background. Binding records on each row view its starting index and whether it is an
 * MRU row, and the click handlers created with the row read those values to report the tapped
 * candidate to the activity. The candidatesActive flag is shared by all rows: a tap acts only
 * while it is true, and the first accepted tap clears it, flies the chosen text to the activity's
 * incoming-character view and fades out the candidates container.
 */
package com.google.android.clockwork.home.handwriting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.clockwork.views.ExtendedViewHolder;
import com.google.android.wearable.app.R;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Adapts a combined list of candidates (MRU + engine candidates) for use in
 * RecyclerView. Implements a two-column layout.
 */
final class CandidatesAdapter extends RecyclerView.Adapter {
  public boolean candidatesActive;
  public final CandidatesAdapter$Listener listener;

  /**
   * Items are cast to CharSequence when bound.
   */
  public final List mruList = new ArrayList();
  public final List candidatesList = new ArrayList();

  public CandidatesAdapter(CandidatesAdapter$Listener listener) {
    super((byte) 0);
    this.listener = (CandidatesAdapter$Listener) Preconditions.checkNotNull(listener);
  }

  @Override
  public final int getItemCount() {
    return getRowCount(mruList) + getRowCount(candidatesList);
  }

  /**
   * Rounds up to whole rows: 5 items need 3 rows, 0 items need none.
   */
  private static int getRowCount(List list) {
    return ((list.size() + 1) / 2);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CandidatesRowView rowView = (CandidatesRowView) holder.itemView;
    int mruRowCount = getRowCount(mruList);
    // Maps an adapter position to a list and a row within it: with 3 MRU items (2 rows), position
    // 3 becomes candidate row 1, which shows candidates 2 and 3.
    boolean isMru = position < mruRowCount;
    List list;
    if (isMru) {
      list = mruList;
      rowView.setBackgroundColor(rowView.getResources().getColor(R.color.emoji_mru_candidates_background));
    } else {
      list = candidatesList;
      rowView.setBackgroundColor(0x00000000);
      position -= mruRowCount;
    }
    rowView.isMru = isMru;
    // Index within the chosen list of the row's first cell, read back by the click handler.
    rowView.startingIndex = 2 * position;

    for (int cell = 0; cell < 2; cell++) {
      TextView cellText = rowView.candidateTextViews[cell];
      int adapterPos = 2 * position + cell;
      if (adapterPos < list.size()) {
        cellText.setText((CharSequence) list.get(adapterPos));
        cellText.setVisibility(View.VISIBLE);
      } else {
        // INVISIBLE rather than GONE keeps the empty cell's space, so a lone last item stays in
        // the left column.
        cellText.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final CandidatesRowView rowView = new CandidatesRowView(parent.getContext());
    for (int cell = 0; cell < 2; cell++) {
      final int column = cell;
      TextView candidateText = rowView.candidateTextViews[column];
      candidateText.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          if (candidatesActive) {
            candidatesActive = false;
            TextView textView = (TextView) view;
            // Compute adapter position
            int position = rowView.startingIndex + column;
            // The reported position is the index within the MRU or candidate list, told apart by
            // isMru, not the adapter position.
            listener.activity.uiCallbacks.onNewCharacterIncoming(textView.getText().toString(), position, rowView.isMru);

            // Fly the chosen candidate from its cell to the incoming character view.
            EmojiRecognizerActivity activity = listener.activity;
            int[] location = new int[2];
            textView.getLocationInWindow(location);
            textView.setVisibility(View.INVISIBLE);
            CharSequence text = textView.getText();
            activity.incomingCharacterView.setX(location[0]);
            activity.incomingCharacterView.setY(location[1]);
            activity.incomingCharacterView.setText(text);
            // Scales the incoming view so it starts at the cell's text size, for example 30px over
            // 60px gives 0.5, then it grows back to 1.0 over 300 ms while moving to its resting
            // translation.
            float scale = textView.getTextSize() / activity.incomingCharacterView.getTextSize();
            activity.incomingCharacterView.setScaleX(scale);
            activity.incomingCharacterView.setScaleY(scale);
            activity.incomingCharacterView.setVisibility(View.VISIBLE);
            activity.incomingCharacterView.animate().scaleX(1.0f).scaleY(1.0f).translationX(0.0f)
                .translationY(activity.incomingCharacterTranslationY).setDuration(300L)
                .setListener(new EmojiRecognizerActivity$14(activity, text));
            // setListener(null) drops any listener left on the container's animator from earlier
            // animations.
            listener.activity.candidatesContainer.animate().alpha(0.0f).setListener(null);
          }
        }
      });
    }
    return new ExtendedViewHolder(rowView);
  }
}
