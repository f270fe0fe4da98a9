package unnamed;

import android.graphics.drawable.Icon;

/**
 * What the placeholder tile shows for an app that offers a tile: a title, a subtitle, the app's
 * package (its market page is opened on tap) and an icon, each possibly null or empty.
 */
public final class ManageableTileInfo {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final String packageName;
    public final Icon icon;

    public ManageableTileInfo(CharSequence title, CharSequence subtitle, String packageName, Icon icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.packageName = packageName;
        this.icon = icon;
    }
}
