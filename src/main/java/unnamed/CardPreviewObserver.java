/*
 * Content observer that rereads the card preview mode on each change notification. When the mode
 * differs from the owner's stored value, it stores the mode and passes it to the owner's listener
 * if one is set.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class CardPreviewObserver extends ContentObserver {
    final CardPreviewConfig owner;

    public final void onChange(final boolean selfChange) {
        final CardPreviewConfig owner = this.owner;
        final int previewMode = CardPreviewConfig.getCardPreviewMode(owner.context);
        if (owner.previewMode != previewMode) {
            owner.previewMode = previewMode;
            if (owner.listener != null) {
                owner.listener.setValue(previewMode);
            }
        }
    }

    public CardPreviewObserver(final CardPreviewConfig owner, final Handler handler) {
        super(handler);
        this.owner = owner;
    }
}
