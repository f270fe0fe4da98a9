package unnamed;

import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

/**
 * Creates a holder with a View that renders a header item.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
  public final TextView headerText;

  public HeaderViewHolder(TextView headerText) {
    // The text view itself is the row's root view.
    super(headerText);
    this.headerText = headerText;
  }
}
