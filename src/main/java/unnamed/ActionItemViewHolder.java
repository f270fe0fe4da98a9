package unnamed;

import android.view.View;

/** A drawer action row that handles a click on itself (ClickHandler2 action 5). */
public interface ActionItemViewHolder {
  void onItemClicked(View view);
}
