package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.widget.ListView;
import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.android.gms.wearable.DataClient;
import com.google.android.libraries.handwriting.base.StrokeList;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import java.util.Locale;
import javax.inject.Provider;
import android.widget.ListView;

/**
 * The TaggedLogger2 constructors and accessor that nothing calls and whose types (a data client
 * owner, a list controller and its fragment host, a list view on a proto list holder) are
 * declared nowhere (split from it). Out of the build.
 */
public final class TaggedLogger2Orphans {
  public final int level;
  public final Object prefix;
  public final Object tag;

  public TaggedLogger2Orphans(DataClientOwner owner, int i, DataClient client) {
    this.tag = owner;
    this.level = i;
    this.prefix = client;
  }

  public TaggedLogger2Orphans(ListController listController, FragmentManagerHost host, int i) {
    this.prefix = listController;
    this.tag = host;
    this.level = i;
  }

  /**
   * Requires prefix to be a ListHolder, otherwise the cast throws ClassCastException.
   */
  public final ListView getListView() {
    return ((ListHolder) this.prefix).listView;
  }
}
