/*
 * Contract every card type fulfils: a sort time, a bundle for its detail screen, a full view, a
 * compact remote view, header styling and an optional primary suggestion.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

public interface Card {
  long getTimestamp();

  Bundle toBundle();

  // Create a view
  View createView(LayoutInflater inflater, ViewGroup parent);

  // Create a remote view
  RemoteViews createRemoteViews(String packageName);

  HeaderStyling getStyling();

  Suggestion getPrimaryItem();
}
