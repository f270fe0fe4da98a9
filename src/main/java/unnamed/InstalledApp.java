/*
 * Snapshot of one installed application for the settings lists: its info, package name, display
 * label, icon and a lower-cased search label. It also marks whether the app is the running app
 * itself. labelComparator orders instances through AppComparator mode 0.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.text.Normalizer;
import java.util.Comparator;
import java.util.regex.Pattern;

public final class InstalledApp {

  public final String label;
  public final String searchLabel;

  public static final Comparator labelComparator = new AppComparator(0);
  private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

  public final ApplicationInfo info;

  public final String packageName;

  public final Drawable icon;

  public boolean isOwnApp;

  public InstalledApp(Context context, ApplicationInfo appInfo) {
    super();
    this.info = appInfo;
    this.packageName = appInfo.packageName;
    if (appInfo.packageName.equals(context.getPackageName())) {
      this.isOwnApp = true;
    }
    CharSequence charSequence = appInfo.loadLabel(context.getPackageManager());
    // When the PackageManager gives no label, the package name is shown instead.
    this.label = charSequence != null ? charSequence.toString() : appInfo.packageName;
    this.icon = context.getPackageManager().getApplicationIcon(appInfo);
    String normalizedLabel = Normalizer.normalize(label, Normalizer.Form.NFD);
    // NFD splits accented letters into base letter plus combining mark, and the pattern removes
    // the marks: "Café" becomes "cafe".
    this.searchLabel = DIACRITICS.matcher(normalizedLabel).replaceAll("").toLowerCase();
  }
}
