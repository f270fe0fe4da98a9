/*
 * A scroll listener whose two callbacks do nothing, plus static helpers that move locales between
 * Configuration objects, LocaleListCompat and the default LocaleList by converting to and from
 * comma-separated language tags.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationText;
import android.app.PendingIntent;
import android.content.res.Configuration;
import android.os.LocaleList;
import android.support.v7.widget.RecyclerView;

import androidx.core.os.LocaleListCompat;

public class ActionUtils extends RecyclerView.OnScrollListener {
    public void onScrolled(RecyclerView rv, int dx, int dy) {
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
    }

    /**
     * Writes dest's locales into out only when src and dest differ; when they are equal, out is
     * left untouched. Both the locale list and the single locale field are set.
     */
    static void copyLocaleIfChanged(Configuration src, Configuration dest, Configuration out) {
        LocaleList srcLoc = src.getLocales();
        LocaleList destLoc = dest.getLocales();
        if (!srcLoc.equals(destLoc)) {
            out.setLocales(destLoc);
            out.locale = dest.locale;
        }
    }

    static void applyLocale(Configuration conf, LocaleListCompat locale) {
        conf.setLocales(LocaleList.forLanguageTags(locale.toLanguageTags()));
    }

    static LocaleListCompat localeFromConfiguration(Configuration conf) {
        return LocaleListCompat.forLanguageTags(conf.getLocales().toLanguageTags());
    }

    public static void setDefaultLocale(LocaleListCompat newLocale) {
        LocaleList.setDefault(LocaleList.forLanguageTags(newLocale.toLanguageTags()));
    }
}
