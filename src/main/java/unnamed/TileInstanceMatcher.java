package unnamed;

import android.content.ComponentName;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import com.google.common.collect.ImmutableMap;

/**
 * Mode 0 matches a TileInstance whose provider component equals the operand. Any other mode looks
 * up a String argument as a key in the ImmutableMap operand.
 */
public final class TileInstanceMatcher implements ObjectMatcher {
  // argument: TileInstance, String
  private final int mode;

  public final Object operand;

  public TileInstanceMatcher(ComponentName toAdd, int binding) {
    this.mode = binding;
    this.operand = toAdd;
  }

  public TileInstanceMatcher(ImmutableMap packagesJustChanged, int binding) {
    this.mode = binding;
    this.operand = packagesJustChanged;
  }

  @Override
  public final boolean matches(Object argument) {
    return this.mode != 0
        ? ((ImmutableMap) this.operand).containsKey((String) argument)
        : ((TileInstance) argument).getTileProvider().getComponentName().equals(this.operand);
  }
}
