/*
 * Reports that the quick-actions content is at its start when the parent's scroll offset equals
 * contents height minus screen height.
 */
package com.google.android.clockwork.home.quickactions;

import com.google.android.clockwork.home.uimodetray.ScrollPositionProvider;

public final class QuickActionsScrollPositionProvider implements ScrollPositionProvider {
    private final QuickActionsUi quickActionsUi;

    @Override
    public final boolean isAtStart() {
        QuickActionsUi quickActionsUi = this.quickActionsUi;
        // For example, with contents 600 px tall on a 400 px screen, this is true only at scrollY
        // 200, which is the bottom of the content.
        return quickActionsUi.parent.getScrollY() == quickActionsUi.contents.getHeight() - quickActionsUi.screenHeight;
    }

    public QuickActionsScrollPositionProvider(QuickActionsUi quickActionsUi) {
        this.quickActionsUi = quickActionsUi;
    }
}
