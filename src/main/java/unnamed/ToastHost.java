package unnamed;

import android.content.Context;

/** What a suggestion's toast is shown from: the context of the surface that shows the suggestion. */
public final class ToastHost {
    public final Context context;

    public ToastHost(Context context) {
        this.context = context;
    }
}
