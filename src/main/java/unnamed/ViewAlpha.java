package unnamed;

import android.view.View;

/** Sets a view's alpha from a tray's entry progress; visibility is left to the caller. */
public final class ViewAlpha {
    private ViewAlpha() {}

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    /** The same as setAlpha, under the name the quick actions tray calls. */
    public static void apply(View view, float alpha) {
        setAlpha(view, alpha);
    }
}
