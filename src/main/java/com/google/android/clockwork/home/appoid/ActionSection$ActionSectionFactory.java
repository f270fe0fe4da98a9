/*
 * Decides whether a stream item page gets an action section and prepares the builder for it.
 * canBuildSection requires at least one wearable or regular action, single-line text and a
 * non-media notification. getBuilder then picks one main action. It copies that action, the item's
 * package names, the page, the context and a base color into an ActionSection$Builder wrapped
 * around a fresh SectionUi$Builder.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.wearable.app.R;

/**
 * Factory to make Action sections.
 */

public final class ActionSection$ActionSectionFactory implements AppoidSection$SectionFactory {

    public final boolean canBuildSection(StreamletLogFactory streamItem, boolean singleLineText) {
        return (streamItem.getWearableActionsCount() > 0 || streamItem.getActionCount() > 0) && singleLineText && !streamItem.mediaNotification;
    }

    public final AppoidSection$Builder getBuilder(StreamItem streamItem, StreamletLogFactory streamItemPage, Context context) {
        NotificationCompat.Action mainAction;
        // A contentActionIndex of -1 falls back to index 0; any other value is used directly as
        // the index.
        int selectedIndex = streamItemPage.contentActionIndex;
        // Wearable actions take priority, and regular actions are read only when the page has
        // none. For example, two wearable and three regular actions with index -1 yield wearable
        // action 0.
        if (streamItemPage.getWearableActionsCount() == 0) {
            mainAction = (selectedIndex == -1) ? streamItemPage.getAction(0) : streamItemPage.getAction(selectedIndex);
        } else {
            mainAction = (selectedIndex == -1) ? streamItemPage.getWearableAction(0) : streamItemPage.getWearableAction(selectedIndex);
        }
        SectionUi$Builder sectionViewBuilder = new SectionUi$Builder((byte) 0);
        sectionViewBuilder.context = context;
        ActionSection$Builder actionBuilder = new ActionSection$Builder(sectionViewBuilder);
        actionBuilder.action = mainAction;
        actionBuilder.localPackageName = streamItem.data.getLocalPackageName();
        actionBuilder.originalPackageName = streamItem.data.getOriginalPackageName();
        actionBuilder.builderContext = context;
        actionBuilder.streamletLogFactory = streamItemPage;
        actionBuilder.baseColor = HomeColorPalette.getBaseColor(streamItem, context.getColor(R.color.cw_system_notification));
        return actionBuilder;
    }
}
