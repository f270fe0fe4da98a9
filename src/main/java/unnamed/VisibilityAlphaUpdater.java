/*
 * Applies a progress value as alpha to a view, or to the card_tray child of a container. The
 * target is shown while alpha is nonzero and set to GONE at exactly 0. Kinds 0 and 1 behave the
 * same.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class VisibilityAlphaUpdater implements ProgressListener {

    private final int kind;
    public final Object target;

    @Override
    public final void onProgress2(float entryAlpha) {
        // A kind other than 0, 1 or 2 does nothing.
        switch (kind) {
            case 0:
                View view1 = (View) target;

                ViewAlpha.setAlpha(view1, entryAlpha);
                // Only exactly 0.0 hides the view; a value of 0.01 still leaves it VISIBLE.
                view1.setVisibility(entryAlpha != 0.0f ? View.VISIBLE : View.GONE);
                break;

            case 1:
                View view0 = (View) target;

                ViewAlpha.setAlpha(view0, entryAlpha);
                view0.setVisibility(entryAlpha != 0.0f ? View.VISIBLE : View.GONE);
                break;

            case 2:
                ViewGroup viewGroup = (ViewGroup) target;
                // card_tray is looked up again on every progress call.
                View cardTray = viewGroup.findViewById(R.id.card_tray);

                ViewAlpha.setAlpha(cardTray, entryAlpha);
                cardTray.setVisibility(entryAlpha != 0.0f ? View.VISIBLE : View.GONE);
                break;

        }
    }

    /**
     * Use selector 0 or 1 for a view and 2 for a container holding card_tray (the tile tray's kind
     * is TileTrayAlphaUpdater). The cast in onProgress2 depends on this match.
     */
    public VisibilityAlphaUpdater(View view, int selector) {
        kind = selector;
        target = view;
    }

    /**
     * Use selector 2 here. With 0 or 1 the container itself is faded, since a ViewGroup is also a
     * View.
     */
    public VisibilityAlphaUpdater(ViewGroup container, int selector) {
        kind = selector;
        target = container;
    }

}
