/*
 * Guava Function whose result depends on mode rather than on the argument type. Mode 0 ignores the
 * argument and returns the stored index as a boxed Integer, which is how TileAddFunction reports
 * the index of a tile replaced in place. Any other mode reads that index from a SparseArray of
 * ComplicationConfig and copies the config's fields into a SysUiComplicationSlotConfig.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.clockwork.wcs.complications.SupportLibWatchFaceId;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.base.Function;

public final class ComplicationInfoMapper implements Function {
  private final int mode;

  public final int index;

  public ComplicationInfoMapper(int idx, int binding) {
    this.mode = binding;
    this.index = idx;
  }

  @Override
  public final Object apply(Object argument) {
    switch (this.mode) {
      default:
        int idx = this.index;
        ComplicationConfig config = ((SparseArray<ComplicationConfig>) argument).get(idx);
        return new SysUiComplicationSlotConfig(
                config.getId(), SupportLibWatchFaceId.create(config.getWatchFaceComponent()),
                config.getWatchFaceSlotId(), config.getProvider(), config.getType());
      case 0:
        int i = this.index;
        return i;
    }
  }
}
