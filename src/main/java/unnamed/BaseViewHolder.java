/*
 * Base holder for rows in the options list. It keeps the row's title view and the remote input
 * activity the adapter assigns at bind time. It also records the row's original bottom padding so
 * the padding can be recomputed on each bind.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.home.remoteinput.RemoteInputActivity;

class BaseViewHolder extends RecyclerView.ViewHolder {
  protected final TextView titleView;
  public RemoteInputActivity remoteInput;
  private final int bottomPadding;

  /**
   * Always starts from the padding captured in the constructor, so rebinding a recycled row never
   * stacks extra padding. Passing true adds one dimension resource on top of the original.
   */
  final void applyBottomPadding(boolean extraPadding) {
    int padding = this.bottomPadding;
    if(extraPadding) {
      padding += this.itemView.getContext().getResources().getDimensionPixelSize(2131165518);
    }

    this.itemView.setPadding(this.itemView.getPaddingLeft(), this.itemView.getPaddingTop(), this.itemView.getPaddingRight(), padding);
  }

  public BaseViewHolder(View view, TextView titleView) {
    super(view);
    this.bottomPadding = view.getPaddingBottom();
    this.titleView = titleView;
  }
}
