// Stand-in for the wearable support library's WearablePreferenceActivity (not served by any registry).
package android.support.wearable.preference;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

/** An activity that shows one preference fragment filling the round screen. */
public class WearablePreferenceActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /** Shows the fragment as the activity's content. */
  public void startPreferenceFragment(Fragment fragment, boolean addToBackStack) {
    android.app.FragmentTransaction transaction =
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment);
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }
    transaction.commit();
  }
}
