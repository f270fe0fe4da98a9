/*
 * Receives the drawable an icon load produced, which may be null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface IconCallback {
    void onIconLoaded(Drawable drawable);
}
