package unnamed;

import java.util.function.Function;

/**
 * The MappingFunction2 kind 11 (builds a Suggestion from an ActionArgsB): nothing uses FUNCTION_11
 * and ActionArgsB is declared nowhere (split from it). Out of the build.
 */
public final class MappingFunction2Orphans implements Function {
  public static final MappingFunction2Orphans FUNCTION_11 = new MappingFunction2Orphans(11);

  private final int kind;

  private MappingFunction2Orphans(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object obj) {
    switch (this.kind) {
      case 11:
        return (Suggestion) ((ActionArgsB) obj).build();
    }
    return null;
  }
}
