/*
 * Immutable model of two card-group lists, rightNowCardGroups and keepTrackCardGroups, that lazily
 * derives a flat card list for each. Each flat list is built once, using double-checked locking on
 * its volatile field: the groups are flat-mapped through a SwitchFunction function and the result
 * is copied into an ImmutableList. equals and hashCode use only the two group lists and accept any
 * CardModel through its accessors, so the cached lists never affect equality.
 */
package unnamed;

import java.util.Objects;

import com.google.common.collect.ImmutableList;
import java.util.stream.Collectors;

import java.util.Collection;

public final class SurfaceViewModel extends CardModel {
  public final ImmutableList rightNowCardGroups;
  public final ImmutableList keepTrackCardGroups;
  private transient volatile ImmutableList rightNowCards;
  private transient volatile ImmutableList keepTrackCards;

  @Override
  public final ImmutableList keepTrackCards() {
    if (this.keepTrackCards == null) {
      synchronized (this) {
        if (this.keepTrackCards == null) {
          // ImmutableList.copyOf throws NullPointerException if the flat-mapped stream yields a
          // null element. The field then stays null, and a later call tries again.
          this.keepTrackCards = ImmutableList.copyOf(
              (Collection) keepTrackCardGroups.stream()
                  .flatMap(SwitchFunction.function19)
                  .collect(Collectors.toList()));
          if (this.keepTrackCards == null) {
            throw new NullPointerException("keepTrackCards() cannot return null");
          }
        }
      }
    }
    return keepTrackCards;
  }

  @Override
  public final ImmutableList rightNowCards() {
    if (this.rightNowCards == null) {
      synchronized (this) {
        if (this.rightNowCards == null) {
          // Same scheme as keepTrackCards, but over rightNowCardGroups with function18. An empty
          // group list gives an empty card list.
          this.rightNowCards = ImmutableList.copyOf(
              (Collection) rightNowCardGroups.stream()
                  .flatMap(SwitchFunction.function18)
                  .collect(Collectors.toList()));
          if (this.rightNowCards == null) {
            throw new NullPointerException("rightNowCards() cannot return null");
          }
        }
      }
    }
    return rightNowCards;
  }

  @Override
  public final ImmutableList keepTrackCardGroups() { return keepTrackCardGroups; }

  @Override
  public final ImmutableList rightNowCardGroups() { return rightNowCardGroups; }

  @Override
  public final String toString() {
    return "SurfaceViewModel{"
        + "rightNowCardGroups=" + rightNowCardGroups.toString() + ", "
        + "keepTrackCardGroups=" + keepTrackCardGroups.toString()
        + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof CardModel) {
      CardModel other = (CardModel) obj;
      return Objects.equals(rightNowCardGroups, other.rightNowCardGroups())
          && Objects.equals(keepTrackCardGroups, other.keepTrackCardGroups());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rightNowCardGroups.hashCode();
    h$ *= 1000003;
    h$ ^= keepTrackCardGroups.hashCode();
    return h$;
  }

  public SurfaceViewModel(ImmutableList rightNowCardGroups, ImmutableList keepTrackCardGroups) {
    // Both group lists must be non-null because the derived lists, equals and hashCode dereference
    // them without checks.
    if (rightNowCardGroups == null) {
      throw new NullPointerException("Null rightNowCardGroups");
    }
    this.rightNowCardGroups = rightNowCardGroups;
    if (keepTrackCardGroups == null) {
      throw new NullPointerException("Null keepTrackCardGroups");
    }
    this.keepTrackCardGroups = keepTrackCardGroups;
  }
}
