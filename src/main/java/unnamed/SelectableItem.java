package unnamed;

import android.graphics.drawable.Drawable;

/** A row of a launcher list that shows an app's icon. */
public interface SelectableItem {
    void setIcon(Drawable icon);
}
