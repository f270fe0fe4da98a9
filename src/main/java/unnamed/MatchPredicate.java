/*
 * Predicate whose test is chosen by mode, not by which constructor ran. Modes 0 and 2 match a
 * TileProvider whose component equals the operand. Mode 1 matches a ComplicationConfig whose
 * provider package equals the operand string. Any other mode matches a local MediaSessionId held
 * in the operand's playingItems. A mode paired with the wrong operand or argument type throws
 * ClassCastException in test.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.android.libraries.wear.wcs.contract.tiles.TileProvider;

import java.util.function.Predicate;

public final class MatchPredicate implements Predicate {

  private final int mode;

  public final Object operand;

  public MatchPredicate(String equality, int binding) {
    this.mode = binding;
    this.operand = equality;
  }

  public MatchPredicate(MediaControlManager equality, int binding) {
    this.mode = binding;
    this.operand = equality;
  }

  public MatchPredicate(ComponentName equality, int binding) {
    this.mode = binding;
    this.operand = equality;
  }

  @Override
  public final boolean test(Object argument) {
    switch (this.mode) {
      case 2:
        return ((TileProvider) argument).getComponentName().equals(this.operand);
      case 1:
        String match = (String) this.operand;
        ComplicationConfig config = (ComplicationConfig) argument;
        int i = ComplicationManager.FLAGS;
        // A config with no provider never matches in mode 1, whatever the package string.
        return config.getProvider() != null && match.equals(config.getProvider().getPackageName());
      case 0:
        return ((TileProvider) argument).getComponentName().equals(this.operand);
      default:
        MediaControlManager mgr = (MediaControlManager) this.operand;
        MediaSessionId item = (MediaSessionId) argument;
        return item.isLocalSession && mgr.playingItems.contains(item);
    }
  }
}
