/*
 * Declares stream state as fields only: six collaborator references, id collections, a group
 * index, a ranking flag and a revision marker, with nothing here reading or writing them.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertDecision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamAlertDecision$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemGroupId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.WcsNotificationItemImageLoader;
import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Members of StreamDbState that nothing calls and whose types are declared nowhere (split from it).
 * Out of the build.
 */
public final class StreamDbStateOrphans {
  /**
   * scheduler is the only collaborator field that is not final, so it alone can be replaced after
   * construction.
   */
  public CommandQueue scheduler;
  private final StreamBucketManager rankingStore;
  public final FlagsDumper regulator;
  private final ElapsedTimes settings;
  private final Throttler throttler;
  private final TileWrapper mutedChecker;
  /**
   * The set is raw, so membership goes by each element's equals and hashCode, and adding a
   * duplicate leaves it unchanged.
   */
  public final HashSet alertedIds = new HashSet<>();
  public boolean updateRankingIgnored;
  public final StreamGroups groupIndex = new StreamGroups();
  /**
   * topLevelItems, itemIds and trackedIds are not final, so a new collection can be swapped in;
   * anyone holding the old reference then keeps seeing the old contents.
   */
  public ArrayList topLevelItems = new ArrayList<>();
  public List itemIds = new ArrayList<>();
  public Set trackedIds = new HashSet<>();
  /**
   * Being final, deferredItemIds can only be emptied in place, never replaced.
   */
  public final Set deferredItemIds = new HashSet<>();
  /**
   * Starts at -1L and keeps that value until a revision is stored.
   */
  public long lastAlertedRevision = -1L;
}
