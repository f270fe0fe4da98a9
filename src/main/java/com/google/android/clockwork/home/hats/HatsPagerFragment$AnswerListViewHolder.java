/*
 * Pairs one list row's TextView with its owning fragment, so that row click handlers can reach the
 * fragment's survey state, context and resources.
 */
package com.google.android.clockwork.home.hats;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

final class HatsPagerFragment$AnswerListViewHolder extends RecyclerView.ViewHolder {

   public final HatsPagerFragment fragment;
   public final TextView itemView;


   HatsPagerFragment$AnswerListViewHolder(HatsPagerFragment hatsPagerFragment, TextView item) {
      super((View)item);
      this.fragment = hatsPagerFragment;
      this.itemView = item;
   }
}
