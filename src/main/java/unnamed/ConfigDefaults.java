package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;

/**
 * The defaults of the assistant cards' settings. No default items are declared in this build, so
 * the lists and the set are empty; each flag predicate keeps the items that do not need its flag.
 */
public final class ConfigDefaults {
  public static final ImmutableList FIRST_ITEMS = ImmutableList.of();
  public static final ImmutableList SECOND_ITEMS = ImmutableList.of();
  public static final ImmutableSet ITEM_SET = ImmutableSet.of();

  /** Items kept only while the primary flag is on. */
  static final ImmutableSet PRIMARY_ONLY = ImmutableSet.of();
  /** Items kept only while the secondary flag is on. */
  static final ImmutableSet SECONDARY_ONLY = ImmutableSet.of();

  public static final Predicate FIRST_ITEMS_PRIMARY = item -> !PRIMARY_ONLY.contains(item);
  public static final Predicate FIRST_ITEMS_SECONDARY = item -> !SECONDARY_ONLY.contains(item);
  public static final Predicate SECOND_ITEMS_PRIMARY = item -> !PRIMARY_ONLY.contains(item);
  public static final Predicate SECOND_ITEMS_SECONDARY = item -> !SECONDARY_ONLY.contains(item);

  private ConfigDefaults() {}
}
