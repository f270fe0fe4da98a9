/*
 * Chooses a theme for each tile component in three steps: a package-prefix match, then the
 * optional fallback resolver, then a default. Both themes are built once in the constructor. The
 * prefix theme is given the default theme and the change callback, while the default theme gets
 * neither.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesTheme;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesThemeResolver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implementation of {@link ProtoTilesThemeResolver} that picks a {@link ProtoTilesTheme} by
 * package name prefix, then asks the fallback resolver, and otherwise uses the default theme.
 */
public final class PackageThemeResolver implements ProtoTilesThemeResolver {
  final ProtoTilesTheme prefixTheme;
  final ProtoTilesTheme defaultTheme;
  private final ProtoTilesThemeResolver fallbackResolver;
  private final List<String> packagePrefixes;
  private static final List<String> ALLOWED_PACKAGE_PREFIXES =
      Collections.unmodifiableList(Arrays.asList("com.google.", "com.fitbit."));

  public PackageThemeResolver(Context context, Resources resources, ProtoTilesThemeResolver fallbackResolver, Runnable onThemeChangedCallback) {
    List<String> packagePrefixes = ALLOWED_PACKAGE_PREFIXES;
    // Style resource ids of the two themes.
    ProtoTilesTheme defaultTheme = new ProtoTilesThemeImpl(context, resources, 2132083209, null, null);
    prefixTheme = new ProtoTilesThemeImpl(context, resources, 2132083214, defaultTheme, onThemeChangedCallback);

    this.packagePrefixes = packagePrefixes;
    this.fallbackResolver = fallbackResolver;
    this.defaultTheme = defaultTheme;
  }

  @Override // com.google.android.clockwork.prototiles.renderer.ProtoTilesThemeResolver
  public final ProtoTilesTheme resolveTheme(ComponentName componentName) {
    // A package that starts with any allowed prefix gets the prefix theme at once, and the
    // fallback is never consulted for it; componentName must not be null because its package name
    // is read here.
    for (String prefix : packagePrefixes) {
      if (componentName.getPackageName().startsWith(prefix)) {
        return prefixTheme;
      }
    }
    // A null fallback, or one that returns null, leaves the default theme as the answer; for
    // example, a package with no allowed prefix and no fallback resolver gets defaultTheme.
    if (fallbackResolver != null) {
      ProtoTilesTheme resolvedTheme = fallbackResolver.resolveTheme(componentName);
      if (resolvedTheme != null) {
        return resolvedTheme;
      }
    }
    return defaultTheme;
  }
}
