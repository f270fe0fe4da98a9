package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the icons of suggestion chips and keeps them, so a chip shown again is not loaded again.
 * An icon comes from the suggestion's icon resource when it has one, otherwise from the activity
 * its icon intent resolves to.
 */
public final class SuggestionsCache {
  private final Resources resources;
  private final PackageManager packageManager;
  private final Map<Suggestion, Drawable> icons = new HashMap<>();

  public SuggestionsCache(Resources resources, PackageManager packageManager) {
    this.resources = resources;
    this.packageManager = packageManager;
  }

  /** The suggestion's icon, or null when it names none or the named one cannot be loaded. */
  public Drawable loadIcon(Suggestion suggestion) {
    if (icons.containsKey(suggestion)) {
      return icons.get(suggestion);
    }
    Drawable icon = null;
    if (suggestion.iconResource != null && suggestion.iconResource.isPresent()) {
      try {
        icon = resources.getDrawable((Integer) suggestion.iconResource.get(), null);
      } catch (Resources.NotFoundException e) {
        LogUtil.warn("SuggestionsCache", "Icon resource not found for " + suggestion.label);
      }
    } else if (suggestion.intentForIcon != null && suggestion.intentForIcon.isPresent()) {
      try {
        icon = packageManager.getActivityIcon((Intent) suggestion.intentForIcon.get());
      } catch (PackageManager.NameNotFoundException e) {
        LogUtil.warn("SuggestionsCache", "No activity for the icon of " + suggestion.label);
      }
    }
    icons.put(suggestion, icon);
    return icon;
  }
}
