/*
 * Builds PhenotypeFlag instances for boolean, double, long and protobuf values. Each method puts
 * two parsers in a PackageRegistry: one for string input as the third argument and a converter as
 * the fourth. It then boxes or passes the default value; the flag's constructor rejects a null
 * default.
 */
package unnamed;

import java.util.Set;

public final class FlagFactory {
  public static final PhenotypeFlag createBooleanFlag(String flag, boolean defaultVal, String pkg, Set serverStrategy, boolean isSynthetic, boolean dbAware) {
      ValueParser parser = ValueParser.KIND_0;
      // Kind 3 casts to Boolean, while ValueParser kind 0 parses text, so any string other than
      // "true" in any case becomes false.
      FlagConverter flagConverter = new FlagConverter(Boolean.class, 3);
      PackageRegistry registry = new PackageRegistry(dbAware, serverStrategy, parser, flagConverter);
      Boolean valueOf = Boolean.valueOf(defaultVal);
      return new PhenotypeFlag(pkg, flag, valueOf, registry);
  }

  public static final PhenotypeFlag createDoubleFlag(String flag, double defaultVal, String pkg, Set serverStrategy, boolean isSynthetic, boolean dbAware) {
      ValueParser parser = ValueParser.KIND_1;
      FlagConverter flagConverter = new FlagConverter(Double.class, 2);
      PackageRegistry registry = new PackageRegistry(dbAware, serverStrategy, parser, flagConverter);
      Double valueOf = Double.valueOf(defaultVal);
      return new PhenotypeFlag(pkg, flag, valueOf, registry);
  }

  public static final PhenotypeFlag createLongFlag(String flag, long defaultVal, String pkg, Set serverStrategy, boolean isSynthetic, boolean dbAware) {
      ValueParser parser = ValueParser.KIND_2;
      FlagConverter flagConverter = new FlagConverter(Long.class, 4);
      PackageRegistry registry = new PackageRegistry(dbAware, serverStrategy, parser, flagConverter);
      Long valueOf = Long.valueOf(defaultVal);
      return new PhenotypeFlag(pkg, flag, valueOf, registry);
  }

  public static final PhenotypeFlag createProtoFlag(String name, Object defaultValue, Parser parser, String pkg, Set serverStrategy, boolean isSynthetic, boolean dbAware) {
    FlagConverter rawConverter = new FlagConverter(parser, 0);
    FlagConverter base64Converter = new FlagConverter(parser, 1);
    // Base64 strings go through the third argument and raw bytes through the fourth; a null
    // defaultValue makes PhenotypeFlag's constructor throw.
    PackageRegistry registry = new PackageRegistry(dbAware, serverStrategy, base64Converter, rawConverter);
    return new PhenotypeFlag(pkg, name, defaultValue, registry);
  }
}
