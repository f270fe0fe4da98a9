/*
 * Decides when a calendar section applies and prepares its builder: canBuildSection accepts only
 * the first handheld section whose custom display type is 1, and getBuilder pairs a
 * CalendarSectionUi$Builder with a CalendarSection$Builder that share one context.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.home.streamitemutil.CustomDisplayUtil;

/**
 * An app oid section factory that returns true for the first handheld section if the custom
 * display type is 1.
 */
public final class CalendarSection$CalendarSectionFactory implements
        AppoidSection$SectionFactory {
    @Override
    public final boolean canBuildSection(
            StreamletLogFactory logFactory, boolean isFirstHandheldSection) {
        // Both conditions must hold, so any later section, or a first section of another display
        // type, is refused.
        return isFirstHandheldSection
                && CustomDisplayUtil.getCustomDisplayType(logFactory) == 1;
    }

    @Override
    public final AppoidSection$Builder getBuilder(
            StreamItem streamItem, StreamletLogFactory logFactory, Context context) {
        CalendarSectionUi$Builder calendarSectionUiBuilder = new CalendarSectionUi$Builder();
        calendarSectionUiBuilder.context = context;
        // The container view is left unset here; the caller supplies it before build, which copies
        // it into the UI builder.
        AppoidSection$Builder calendarSectionBuilder =
                new CalendarSection$Builder(calendarSectionUiBuilder);
        calendarSectionBuilder.builderContext = context;
        calendarSectionBuilder.streamletLogFactory = logFactory;

        return calendarSectionBuilder;
    }
}
