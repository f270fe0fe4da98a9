/*
 * Builds and drives the on-screen view of one stream item. The constructor turns each section
 * builder into a section inside the UI's section container, picks a background color, lets the
 * sections update, fills the action drawer and arranges the landing scroll. The color comes from
 * the sole section's desired color, or from the stream item's base color when there are several
 * sections or the section wants none. The action drawer lists the notification's actions as menu
 * items with asynchronously loaded icons. Its listener ends the hosting activity with code 4 when
 * an action fails or when all remote inputs finish. setupActionDrawer and the color methods can
 * run again later, replacing the earlier drawer contents and background.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.stream.MessagingStyleMessageExtractor;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.icons.AlternativeIcons;
import com.google.android.clockwork.home.common.display.HomeColorPalette;
import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.wearable.app.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * UI container for a single notification. It is made up of one or more {@link AppoidSection}s,
 * built from the given section builders, plus an action drawer holding the notification's actions.
 */
public final class Appoid {
    /**
     * Set from outside; when true, applyPrimarySectionBackgroundColor uses opaque black instead of
     * any section or item color.
     */
    public boolean inAmbient;
    public StreamClient streamClient;

    /**
     * Listens for completion of the actions in the action drawer.
     */
    private final AppoidAction$AppoidActionListener appoidActionListener = new AppoidAction$AppoidActionListener() {
        @Override
        public final void onActionCompleted(boolean actionHandledSuccessfully) {
            // A handled action only closes the drawer, while a failed one completes with code 4,
            // which the lifecycle listener posts to the main thread as the activity result before
            // finishing it.
            if (actionHandledSuccessfully) {
                appoidUi.actionDrawer.getController().closeDrawer();
            } else {
                appoidLifecycleListener.onComplete(4);
            }
        }

        @Override
        public final void onRemoteInputCompleted(CharSequence result) {
        }

        @Override
        public final void onAllRemoteInputsCompleted() {
            // Uses the same completion code 4 as a failed action, so the activity closes once
            // every remote input is done.
            appoidLifecycleListener.onComplete(4);
        }
    };

    /**
     * Public and not final; Appoid$$Lambda$0 reads its current value to refresh the first section
     * and rebuild the drawer.
     */
    public StreamItem streamItem;
    private final Context context;
    public final AppoidUi appoidUi;
    public final Appoid$AppoidLifecycleListener appoidLifecycleListener;
    private final RemoteInputStarter remoteInputStarter;
    private final ListenableFuture smartReplyFuture;
    private final boolean forceShowActionDrawer;
    public final List appoidSections;
    /**
     * Last color passed to applyBackgroundColor, before its conversion to opaque variants.
     */
    private int color;

    Appoid(Collection appoidSectionBuilders, StreamItem streamItem, AppoidUi appoidUi, Context context,
           Appoid$AppoidLifecycleListener appoidLifecycleListener, RemoteInputStarter remoteInputStarter,
           ListenableFuture smartReplyFuture, boolean forceShowActionDrawer) {
        this.streamItem = streamItem;
        this.context = context;
        this.appoidUi = appoidUi;
        this.appoidLifecycleListener = appoidLifecycleListener;
        this.remoteInputStarter = remoteInputStarter;
        this.smartReplyFuture = smartReplyFuture;
        this.forceShowActionDrawer = forceShowActionDrawer;
        this.appoidSections = new ArrayList(appoidSectionBuilders.size());
        for (AppoidSection$Builder appoidSectionBuilder : (Collection<AppoidSection$Builder>) appoidSectionBuilders) {
            // Each builder gets the shared container, the remote input starter and a fresh event
            // listener bound to this appoid before build(), so sections are built, and added to
            // the view tree, in collection order.
            appoidSectionBuilder.containerView = this.appoidUi.appoidSectionContainer;
            appoidSectionBuilder.remoteInputStarter = this.remoteInputStarter;
            appoidSectionBuilder.sectionEventListener = new AppoidSection$SectionEventListener(this, context);
            AppoidSection appoidSection = appoidSectionBuilder.build();
            this.appoidUi.sections.add(appoidSection);
            this.appoidUi.appoidSectionContainer.addView(appoidSection.getSectionView().getRootView());
            this.appoidSections.add(appoidSection);
        }
        // Needs at least one builder, otherwise get(0) throws IndexOutOfBoundsException. A desired
        // color of 0 means the section asks for none, so two sections, or one section returning 0,
        // both fall back to the item's base color (system notification color as default) passed
        // through the dark UI palette.
        if (this.appoidSections.size() > 1 || ((AppoidSection) this.appoidSections.get(0)).getDesiredColor() == 0) {
            this.color = HomeColorPalette.getDarkUiPaletteColor(HomeColorPalette.getBaseColor(this.streamItem, this.context.getColor(R.color.cw_system_notification)), 1);
        } else {
            this.color = ((AppoidSection) this.appoidSections.get(0)).getDesiredColor();
        }
        // The color is applied before onInitialColorSet and updateUi so the sections see the final
        // value, and the drawer is filled only after all sections exist.
        applyBackgroundColor(this.color);
        for (AppoidSection appoidSection : (List<AppoidSection>) this.appoidSections) {
            appoidSection.onInitialColorSet(this.color);
        }
        for (AppoidSection appoidSection : (List<AppoidSection>) this.appoidSections) {
            appoidSection.updateUi();
        }
        setupActionDrawer();
        scrollToLanding(false);
    }

    /**
     * Ambient mode wins, then a single section's own nonzero color, else the item's base color;
     * unlike the constructor, this path uses the base color without the dark palette step.
     */
    final void applyPrimarySectionBackgroundColor() {
        if (this.inAmbient) {
            // -16777216 is 0xFF000000, opaque black as an ARGB int.
            this.color = -16777216;
        } else if (this.appoidSections.size() <= 1 && ((AppoidSection) this.appoidSections.get(0)).getDesiredColor() != 0) {
            if (!this.appoidSections.isEmpty()) {
                this.color = ((AppoidSection) this.appoidSections.get(0)).getDesiredColor();
            }
        } else {
            this.color = HomeColorPalette.getBaseColor(this.streamItem, this.context.getColor(R.color.cw_system_notification));
        }
        applyBackgroundColor(this.color);
    }

    /**
     * Each call registers a new pre-draw listener and a new global layout listener, so the landing
     * scroll is worked out again on the frame after the call.
     */
    final void scrollToLanding(boolean isInAmbient) {
        AppoidUi appoidUi = this.appoidUi;
        // The starting scroll position comes from the main page, or from the only sub-page if there is one.
        boolean startScrollBottom = false;
        StreamletLogFactory[] subPages = this.streamItem.data.getSubPages();
        // With zero sub-pages the main page's flag is used, with one sub-page that page's flag,
        // and with two or more the flag stays false.
        switch (subPages.length) {
            case 0:
                startScrollBottom = this.streamItem.data.getMainPage()
                        .getStartScrollBottom();
                break;
            case 1:
                startScrollBottom = subPages[0].getStartScrollBottom();
                break;
            default:
                break;
        }
        appoidUi.scrollView.getViewTreeObserver().addOnPreDrawListener(new InitialScrollPreDrawListener(appoidUi, startScrollBottom, isInAmbient));
        appoidUi.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new DrawerPeekLayoutListener(appoidUi));
    }

    private final void applyBackgroundColor(int color) {
        AppoidUi appoidUi = this.appoidUi;
        // The scroll view and the drawer each get an opaque variant of the same color, built with
        // arguments 1 and 8 and dark gray as the fallback.
        int colorWithAlpha = HomeColorPalette.getOpaqueBackgroundColor(color, 1, this.context.getColor(R.color.w2_cw_dark_gray));
        appoidUi.scrollView.setBackgroundColor(colorWithAlpha);
        AppoidUi appoidUi2 = this.appoidUi;
        appoidUi2.actionDrawerColor = HomeColorPalette.getOpaqueBackgroundColor(color, 8, this.context.getColor(R.color.w2_cw_dark_gray));
        appoidUi2.actionDrawer.setBackgroundColor(appoidUi2.actionDrawerColor);
        // Icons already in the drawer are retinted with SRC_IN so their shapes take the new drawer
        // color; items without an icon stay without one.
        for (int i = 0; i < appoidUi2.actionDrawer.getMenu().size(); i++) {
            MenuItem menuItem = appoidUi2.actionDrawer.getMenu().getItem(i);
            Drawable icon = menuItem.getIcon();
            if (icon != null) {
                icon.setColorFilter(new PorterDuffColorFilter(appoidUi2.actionDrawerColor, PorterDuff.Mode.SRC_IN));
            }
            menuItem.setIcon(icon);
        }
    }

    final void setupActionDrawer() {
        // Wearable actions replace the regular actions whenever there is at least one.
        StreamletLogFactory mainPage = this.streamItem.data.getMainPage();
        List actions = new ArrayList();
        int wearableActionsCount = mainPage.getWearableActionsCount();
        int contentActionIndex = mainPage.contentActionIndex;
        // The content action, if any, goes first.
        if (contentActionIndex != -1 && contentActionIndex < (wearableActionsCount == 0 ? mainPage.getActionCount() : wearableActionsCount)) {
            if (wearableActionsCount == 0) {
                actions.add(mainPage.getAction(contentActionIndex));
            } else {
                actions.add(mainPage.getWearableAction(contentActionIndex));
            }
        }
        if (wearableActionsCount == 0) {
            for (int i = 0; i < mainPage.getActionCount(); i++) {
                if (contentActionIndex == -1 || i != contentActionIndex) {
                    actions.add(mainPage.getAction(i));
                }
            }
        } else {
            for (int i = 0; i < mainPage.getWearableActionsCount(); i++) {
                if (contentActionIndex == -1 || i != contentActionIndex) {
                    actions.add(mainPage.getWearableAction(i));
                }
            }
        }
        List appoidActions = new ArrayList(actions.size());
        int size = actions.size();
        for (int i = 0; i < size; i++) {
            NotificationCompat.Action notificationCompat$Action = (NotificationCompat.Action) actions.get(i);
            StreamItem streamItem = this.streamItem;
            // A new AppoidAction is made for each action on every call, all sharing this appoid's
            // listener, so a rebuild replaces the earlier action objects.
            AppoidAction appoidAction = new AppoidAction(this.context, this.remoteInputStarter, this.appoidActionListener, null);
            appoidAction.bindAction(notificationCompat$Action, streamItem.data.getOriginalPackageName(), streamItem.data.getLocalPackageName(),
                    this.smartReplyFuture,
                    MessagingStyleMessageExtractor.getIncomingMessages(streamItem.data.getMainPage()),
                    streamItem.data.getMainPage().mediaNotification);
            appoidActions.add(appoidAction);
        }
        AppoidUi appoidUi = this.appoidUi;
        boolean forceShowActionDrawer = this.forceShowActionDrawer;
        // Cancelling the earlier icon loads and clearing the menu first lets this method run
        // again, as the Lambda$0 refresh does, without duplicating menu items.
        for (CwAsyncTask iconLoader : (List<CwAsyncTask>) appoidUi.iconLoaders) {
            iconLoader.cancel(true);
        }
        appoidUi.iconLoaders.clear();
        appoidUi.actionDrawer.getMenu().clear();
        // With no actions, or exactly one and no forcing flag, the drawer is closed, locked and
        // marked as having no actions; for example, a single action shows no drawer unless
        // forceShowActionDrawer is set.
        if (appoidActions.isEmpty() || (appoidActions.size() == 1 && !forceShowActionDrawer)) {
            appoidUi.actionDrawer.getController().closeDrawer();
            appoidUi.actionDrawer.setIsLocked(true);
            appoidUi.hasDrawerActions = false;
            return;
        }
        appoidUi.hasDrawerActions = true;
        appoidUi.actionDrawer.setIsLocked(false);
        int actionCount = appoidActions.size();
        for (int i = 0; i < actionCount; i++) {
            AppoidAction appoidAction = (AppoidAction) appoidActions.get(i);
            Menu menu = appoidUi.actionDrawer.getMenu();
            // Read before add, so it is the index of the item about to be added; the click
            // listener and the icon callback use it to reach that item.
            int itemIndex = menu.size();
            // Prefer the first choice as the label, falling back to the action title.
            CharSequence[] choices = appoidAction.choices;
            CharSequence title;
            // The first choice labels the item unless there are no choices or that choice is null,
            // in which case the action title is used.
            if (choices.length <= 0 || (title = choices[0]) == null) {
                title = appoidAction.action.title;
            }
            menu.add(title);
            menu.getItem(itemIndex).setOnMenuItemClickListener(new AppoidMenuClickListener(appoidAction));
            AppoidIconLoadCallback iconCallback = new AppoidIconLoadCallback(appoidUi, menu, itemIndex);
            // Any earlier icon load of this action is cancelled before a new one starts, and the
            // new task is kept in iconLoaders only when one is returned, so that the next rebuild
            // can cancel it.
            appoidAction.cancelIconLoading();
            NotificationCompat.Action notificationCompat$Action = appoidAction.action;
            appoidAction.iconLoadingTask = AlternativeIcons.loadIconDrawableAsync(appoidAction.context, appoidAction.localPackageName,
                    notificationCompat$Action.icon, notificationCompat$Action.getExtras(),
                    "com.google.android.wearable.stream.ACTION_ICON_BITMAP", iconCallback);
            CwAsyncTask iconLoadingTask = appoidAction.iconLoadingTask;
            if (iconLoadingTask != null) {
                appoidUi.iconLoaders.add(iconLoadingTask);
            }
        }
    }
}
