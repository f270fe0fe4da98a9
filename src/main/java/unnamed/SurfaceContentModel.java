/*
 * Immutable model of two content lists, rightNow and keepTrack, that lazily derives a multimap
 * from CardType to ContentGroup. contentGroupsByType builds the multimap once, using
 * double-checked locking on the volatile field. rightNow contributes groups of kind 1 and
 * keepTrack groups of kind 2, each split per card type by putGroup. The cached multimap is
 * transient and left out of equals, hashCode and toString, which use only the two lists.
 */
package unnamed;

import java.util.Objects;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SurfaceContentModel extends SurfaceContentModelBase {
  public final ImmutableList rightNow;
  public final ImmutableList keepTrack;
  private transient volatile ImmutableListMultimap contentGroups;

  @Override
  public final ImmutableListMultimap contentGroupsByType() {
    if (this.contentGroups == null) {
      synchronized (this) {
        if (this.contentGroups == null) {
          ImmutableListMultimap.Builder builder = ImmutableListMultimap.builder();
          putGroup(rightNow, builder, 1);
          // rightNow is added first, so for a type present in both lists its kind-1 group comes
          // before its kind-2 group. Example: rightNow [A FLIGHT, B HOTEL, C FLIGHT] with
          // keepTrack [D FLIGHT] gives FLIGHT with [group(1,[A,C]), group(2,[D])] and HOTEL with
          // [group(1,[B])].
          putGroup(keepTrack, builder, 2);
          this.contentGroups = builder.build();
          if (this.contentGroups == null) {
            throw new NullPointerException("contentGroupsByType() cannot return null");
          }
        }
      }
    }
    return contentGroups;
  }

  /** Puts one ContentGroup of the given kind per card type found in contents, in list order. */
  private static void putGroup(ImmutableList contents, ImmutableListMultimap.Builder builder, int kind) {
    // LinkedHashMap keeps card types in first-seen order, and each list keeps the contents in
    // their original order. An empty contents list adds nothing.
    Map<CardType, List> byType = new LinkedHashMap<>();
    for (Object item : contents) {
      Content content = (Content) item;
      List list = byType.get(content.type);
      if (list == null) {
        list = new ArrayList();
        byType.put(content.type, list);
      }
      list.add(content);
    }
    for (Map.Entry<CardType, List> entry : byType.entrySet()) {
      builder.put(entry.getKey(), new ContentGroup(kind, entry.getValue()));
    }
  }

  @Override
  public final ImmutableList keepTrack() { return keepTrack; }

  @Override
  public final ImmutableList rightNow() { return rightNow; }

  @Override
  public final String toString() {
    return "SurfaceContentModel{"
        + "rightNow=" + rightNow.toString() + ", "
        + "keepTrack=" + keepTrack.toString()
        + "}";
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof SurfaceContentModelBase) {
      SurfaceContentModelBase other = (SurfaceContentModelBase) obj;
      return Objects.equals(rightNow, other.rightNow())
          && Objects.equals(keepTrack, other.keepTrack());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rightNow.hashCode();
    h$ *= 1000003;
    h$ ^= keepTrack.hashCode();
    return h$;
  }

  public SurfaceContentModel(ImmutableList rightNow, ImmutableList keepTrack) {
    if (rightNow == null) {
      throw new NullPointerException("Null rightNow");
    }
    this.rightNow = rightNow;
    if (keepTrack == null) {
      throw new NullPointerException("Null keepTrack");
    }
    this.keepTrack = keepTrack;
  }

}
