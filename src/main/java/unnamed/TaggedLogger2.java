/*
 * Holds a level, prefix and tag whose meaning depends on the constructor used. The constructor
 * taking a tag and sub-tags builds a bracketed prefix, checks the tag length and records the
 * lowest loggable level once. debug compares against that level, while error and warn always log.
 * The logging methods need tag and prefix to be strings, as the string-based constructors set
 * them.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.widget.ListView;

import com.google.android.clockwork.sysui.experiences.contacts.types.Contact;
import com.google.android.gms.wearable.DataClient;
import com.google.android.libraries.handwriting.base.StrokeList;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

import java.util.Locale;
import javax.inject.Provider;

public final class TaggedLogger2 {
  public static boolean enabled;
  public final int level;
  public final Object prefix;
  public final Object tag;

  protected final String formatMessage(String str, Object... objArr) {
    // Formatting runs only with arguments, so "50% done" with none passes through unchanged.
    if (objArr.length > 0) {
      str = String.format(Locale.US, str, objArr);
    }
    return ((String) this.prefix).concat(str);
  }

  public TaggedLogger2(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
    this.tag = colorStateList;
    this.prefix = configuration;
    // Level is the theme's hashCode, or 0 without a theme.
    this.level = theme == null ? 0 : theme.hashCode();
  }

  public TaggedLogger2(String str, String... strArr) {
    String str2;
    if (strArr.length == 0) {
      str2 = "";
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append('[');
      for (int i = 0; i < strArr.length; i++) {
        String str3 = strArr[i];
        // The comma goes before every part after the first, since the buffer holds only '[' until
        // then. Example: parts a and b give "[a,b] "; a leading empty part adds nothing, so "" and
        // b give "[b] ".
        if (sb.length() > 1) {
          sb.append(",");
        }
        sb.append(str3);
      }
      sb.append("] ");
      str2 = sb.toString();
    }
    this.prefix = str2;
    this.tag = str;
    Object[] objArr = {str, 23};
    // Tags longer than 23 characters fail this check.
    WearUtils2.checkArgumentTrueFormat(str.length() <= 23, "tag \"%s\" is longer than the %d character maximum", objArr);
    // Lowest loggable level from VERBOSE (2) up to ASSERT (7); 8 when none is loggable.
    int i2 = 2;
    while (i2 <= 7 && !Log.isLoggable((String) this.tag, i2)) {
      i2++;
    }
    this.level = i2;
  }

  public TaggedLogger2(int i, DeveloperAction developerAction, SummaryProvider summaryProvider) {
    this.level = i;
    this.prefix = developerAction;
    this.tag = summaryProvider;
  }

  public TaggedLogger2(int i, String str, Contact contact) {
    this.level = i;
    this.tag = str;
    this.prefix = contact;
  }

  public TaggedLogger2(int i, String str, String str2) {
    this.level = i;
    this.prefix = str;
    this.tag = str2;
  }

  public TaggedLogger2(StreamItem streamItem, int i) {
    this.prefix = streamItem;
    this.tag = "SyncFromStreamMan";
    this.level = i;
  }

  public TaggedLogger2(ViewContext cardLifecycle, MutableLiveData cardDataHolder, int i) {
    this.tag = cardLifecycle;
    this.prefix = cardDataHolder;
    this.level = i;
  }

  public TaggedLogger2(Provider provider) {
    FlagSupplier flagSupplier = FlagSupplier.SHOULD_KILL_PROCESS;
    this.prefix = provider;
    // Math.max(5, 10) is always 10.
    this.level = Math.max(5, 10);
    this.tag = flagSupplier;
  }

  public TaggedLogger2(String str, int i, StrokeList strokeList) {
    this.prefix = str;
    this.level = i;
    this.tag = strokeList;
  }

  public final void debug(String str, Object... objArr) {
    // 3 is Log.DEBUG, and the level was fixed at construction, so later changes to loggable
    // settings are not seen. Example: with INFO (4) as the lowest loggable level, debug calls are
    // dropped.
    if (this.level <= 3) {
      Log.d((String) this.tag, formatMessage(str, objArr));
    }
  }

  public final void error(String str, Object... objArr) {
    Log.e((String) this.tag, formatMessage(str, objArr));
  }

  public final void errorWithThrowable(String str, Throwable th, Object... objArr) {
    Log.e((String) this.tag, formatMessage(str, objArr), th);
  }

  public final void warn(String str, Object... objArr) {
    Log.w((String) this.tag, formatMessage(str, objArr));
  }

}
