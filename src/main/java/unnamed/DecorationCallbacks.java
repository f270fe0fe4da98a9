package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Callbacks for a decoration's visibility, its icon, and the press, release and cancel touch
 * phases.
 */
public interface DecorationCallbacks
{
    void show();

    void hide();

    void setIcon(Drawable icon);

    void onPress();

    void onRelease();

    void onCancel();
}
