package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.internal.WatchDataLayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A data item written as a data map (the DataBundle bytes) reads back on the watch's side
 * (fromDataItem) with its bytes unchanged, negative ones included.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public final class WearableHelperTest {
  @Test
  public void dataItemBytesReadBackUnchanged() {
    PutDataMapRequest request = PutDataMapRequest.create("/battery");
    request.getDataMap().putByte("level", (byte) 85);
    request.getDataMap().putByte("cmd", (byte) -3);
    DataItem[] stored = new DataItem[1];
    WatchDataLayer.get().putDataItem(request.asPutDataRequest(), stored);

    DataMap read = (DataMap) WearableHelper.fromDataItem(stored[0]).secondary;

    assertEquals(85, read.getByte("level"));
    assertEquals(-3, read.getByte("cmd"));
  }
}
