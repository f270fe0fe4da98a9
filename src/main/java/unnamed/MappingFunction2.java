/*
 * Function whose mapping is chosen by an integer kind fixed at construction. It is exposed only
 * through shared static instances, since the constructor is private. Depending on the kind, apply
 * pulls a field out of its input, copies or builds an immutable collection, or returns a new list.
 * andThen and compose keep the default Function behaviour for every kind.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;

import android.content.pm.ResolveInfo;

import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Function with several mapping variants, selected by {@code kind}.
 */
public final class MappingFunction2 implements Function {
  /**
   * Instances exist for kinds 4 to 10 and 12 to 14; none is made for 11.
   */
  public static final MappingFunction2 FUNCTION_14 = new MappingFunction2(14);
  public static final MappingFunction2 FUNCTION_13 = new MappingFunction2(13);
  public static final MappingFunction2 FUNCTION_12 = new MappingFunction2(12);
  public static final MappingFunction2 FUNCTION_10 = new MappingFunction2(10);
  public static final MappingFunction2 FUNCTION_9 = new MappingFunction2(9);
  public static final MappingFunction2 FUNCTION_8 = new MappingFunction2(8);
  public static final MappingFunction2 FUNCTION_7 = new MappingFunction2(7);
  public static final MappingFunction2 FUNCTION_6 = new MappingFunction2(6);
  public static final MappingFunction2 FUNCTION_5 = new MappingFunction2(5);
  public static final MappingFunction2 FUNCTION_4 = new MappingFunction2(4);

  private final int kind;

  private MappingFunction2(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object obj) {
    // The input must be the type that the case expects, or the cast throws ClassCastException.
    switch (this.kind) {
      case 4:
        // Maps a tile instance to the component name of its provider.
        return ((TileInstance) obj).getTileProvider().getComponentName();
      case 5:
        return ((PayloadMessage) obj).payload.toByteArray();
      case 6:
        // Guava's copyOf rejects null elements with NullPointerException.
        return ImmutableList.copyOf((List) obj);
      case 7:
        {
          String str = (String) obj;
          // The input string is not used; each call returns a new empty mutable list with initial
          // capacity 1.
          return new ArrayList(1);
        }
      case 8:
        {
          String str = (String) obj;
          return new ArrayList(1);
        }
      case 9:
        // ResolveInfo.serviceInfo is null unless the entry resolved to a service.
        return ((ResolveInfo) obj).serviceInfo;
      case 10:
        return ((SuggestionData) obj).category;
      case 12:
        {
          // The wrapped ranges must not overlap: the library set sorts them, rejects overlapping
          // ones, and returns its shared empty or all set where the result is one of those.
          TileWrapper tileWrapper = (TileWrapper) obj;
          return ImmutableRangeSet.copyOf((List) tileWrapper.wrapped);
        }
      case 13:
        // Finishes the builder; the builder can still be added to afterwards.
        return ((ImmutableList.Builder) obj).build();
      // Any other kind, including 14, expects an ImmutableRangeSet.Builder.
      default:
        return ((ImmutableRangeSet.Builder) obj).build();
    }
  }

  @Override
  public Function andThen(Function function) {
    // No kind overrides composition, so the switch always falls through to the interface default.
    switch (this.kind) {
      default:
        return Function.super.andThen(function);
    }
  }

  public Function compose(Function function) {
    switch (this.kind) {
      default:
        return Function.super.compose(function);
    }
  }
}
