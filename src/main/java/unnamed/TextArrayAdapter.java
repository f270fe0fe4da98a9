/*
 * An ArrayAdapter over a CharSequence array that writes each item into the text1 view of the given
 * layout and uses its position as a stable id.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

/** Binds charsequence elements to TextViews with stable IDs. */
public final class TextArrayAdapter extends ArrayAdapter {

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final boolean hasStableIds() {
    return true;
  }

  public TextArrayAdapter(Context context, int resource, CharSequence[] objects) {
    super(context, resource, android.R.id.text1, objects);
  }
}
