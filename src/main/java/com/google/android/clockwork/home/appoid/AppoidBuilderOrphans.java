/*
 * One instance is built lazily through INSTANCE, and the creator ignores the context it is given.
 * Its factory lists are immutable, so that instance can be shared. The two static checks decide,
 * for a section builder, whether content sections follow it and whether actions go on the appoid
 * surface.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.collect.ImmutableList;

/**
 * Members of AppoidBuilder that no file of the launcher start uses (split from it): the shared
 * instance with its section factories and the intent/builder checks. The appoid activity, which
 * the launcher starts by component name, builds its sections with them.
 * It holds the section factories; one instance is shared through INSTANCE.
 */
public final class AppoidBuilderOrphans {
  public final AppoidSection$SectionFactory actionSectionFactory;
  public final AppoidSection$SectionFactory backgroundImageSectionFactory;
  /**
   * The ImmutableList fields keep every caller of the shared instance from changing the factory
   * lists.
   */
  public final ImmutableList primarySectionFactories;
  public final ImmutableList primarySectionContentFactories;
  public final ImmutableList secondarySectionFactries;
  public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
    @Override
    public Object createNewInstance(Context context) {
      return new AppoidBuilderOrphans();
    }
  }, "AppoidBuilder");

  AppoidBuilderOrphans() {
    this.actionSectionFactory = new ActionSection$ActionSectionFactory();
    this.backgroundImageSectionFactory = new BackgroundImageSection.BackgroundImageSectionFactory();
    this.primarySectionFactories = ImmutableList.of(
        new MessagingSection$MessagingSectionFactory(),
        new MediaSection.MediaSectionFactory(),
        new CalendarSection$CalendarSectionFactory(),
        new PrimaryCardInboxSection$PrimaryCardInboxSectionFactory(),
        new PrimaryCardTextSection$PrimaryCardTextSectionFactory());
    this.primarySectionContentFactories = ImmutableList.of(
        new BigPictureSection.BigPictureSectionFactory());
    // This list gets its own BigPictureSectionFactory, separate from the one in
    // primarySectionContentFactories.
    this.secondarySectionFactries = ImmutableList.of(
        new BigPictureSection.BigPictureSectionFactory(),
        new InboxSection$InboxSectionFactory(), new TextSection$TextSectionFactory());
  }

  /**
   * A missing extra gives null, which fails the instanceof test, so the method throws instead of
   * returning null.
   */
  public static StreamItemIdAndRevision getItemIdFromIntent(Intent intent) {
    Parcelable parcelableExtra = intent.getParcelableExtra("APPOID_STREAM_ITEM_ID_EXTRA");
    if (parcelableExtra instanceof StreamItemIdAndRevision) {
      return (StreamItemIdAndRevision) parcelableExtra;
    }
    throw new IllegalArgumentException("Appoid extra not of type StreamItemId");
  }

  /**
   * A MessagingSection$Builder gives false, while a builder of any type other than these three,
   * such as an InboxSection builder, gives true.
   */
  protected static boolean shouldContinueContentSections(AppoidSection$Builder builder) {
    return !(builder instanceof MediaSection.Builder)
        && !(builder instanceof CalendarSection$Builder)
        && !(builder instanceof MessagingSection$Builder);
  }

  /**
   * Unlike the check above, a MessagingSection$Builder gives true here, so messaging sections stop
   * content sections but still get actions.
   */
  protected static boolean shouldAddActionsToAppoidSurface(AppoidSection$Builder builder) {
    return !(builder instanceof MediaSection.Builder)
        && !(builder instanceof CalendarSection$Builder);
  }
}
