package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The context the assistant surface's cards are shown in. The surface controller registers its
 * state observer here for as long as its owner lives.
 */
public final class CardContext {
  private final List<StateObserver> listeners = new ArrayList<>();

  public final void addListener(StateObserver listener) {
    listeners.add(listener);
  }

  public final void removeListener(StateObserver listener) {
    listeners.remove(listener);
  }
}
