package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

/**
 * Base of the watch's preference screens. Subclasses fill their screen in code rather than from
 * XML, so onCreatePreferences gives them an empty one.
 */
public class BasePreferenceFragment extends PreferenceFragmentCompat {
  /** The list of preference rows, set once the view is created (the same list under both names). */
  public RecyclerView listView;
  public RecyclerView recyclerView;

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getContext()));
  }

  /** The rows sit in a WearableRecyclerView, the list that the curved layout of a round screen needs. */
  @Override
  public RecyclerView onCreateRecyclerView(
      LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    RecyclerView list = new WearableRecyclerView(inflater.getContext());
    list.setLayoutManager(onCreateLayoutManager());
    return list;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    listView = getListView();
    recyclerView = listView;
    return view;
  }

  /** A round screen lays the rows out along a curve; a square one in a straight column. */
  public final void setCircularLayout(boolean circular) {
    RecyclerView list = getListView();
    list.setLayoutManager(circular
        ? new WearableLinearLayoutManager(list.getContext())
        : new LinearLayoutManager(list.getContext()));
  }

  /** Brings the given row into view; with none, the list goes back to its first row. */
  public final void updateSelection(Preference preference) {
    if (preference != null) {
      scrollToPreference(preference);
    } else {
      getListView().scrollToPosition(0);
    }
  }

  /** Called when a preference without its own change listener changed its value. */
  public void onPreferenceChanged(Preference preference) {}
}
