package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.common.collect.ImmutableList;

/**
 * Holds the section factories. One instance is shared through INSTANCE.
 */
public final class AppoidBuilder {
  public final AppoidSection$SectionFactory actionSectionFactory;
  public final AppoidSection$SectionFactory backgroundImageSectionFactory;
  public final ImmutableList primarySectionFactories;
  public final ImmutableList primarySectionContentFactories;
  public final ImmutableList secondarySectionFactries;
  /**
   * Created lazily on first request; the context given to the creator is not used.
   */
  public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(new LazyContextSupplier$InstanceCreator() {
    @Override
    public Object createNewInstance(Context context) {
      return new AppoidBuilder();
    }
  }, "AppoidBuilder");

  AppoidBuilder() {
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
    // BigPicture appears both here and in primarySectionContentFactories, as separate factory
    // instances.
    this.secondarySectionFactries = ImmutableList.of(
        new BigPictureSection.BigPictureSectionFactory(),
        new InboxSection$InboxSectionFactory(), new TextSection$TextSectionFactory());
  }

  public static Intent newTopLevelAppoidStartIntent(Context context, StreamItemIdAndRevision idAndRev) {
    // The activity is named by its component: its class here is a later generation.
    Intent intent =
        new Intent().setClassName(context, "com.google.android.clockwork.home.appoid.AppoidActivity");
    String appoidString = idAndRev.toString();
    // Putting the item id in the data URI makes intents for different items unequal under
    // Intent.filterEquals.
    intent.setData(Uri.fromParts("streamitem", appoidString, ""));
    intent.putExtra("APPOID_STREAM_ITEM_ID_EXTRA", idAndRev);
    intent.addFlags(67633152);
    if (Log.isLoggable("AppoidBuilder", 3)) {
      String valueOf = String.valueOf(idAndRev);
      // 26 is the length of "Created appoid intent for ", so the capacity is 26 plus the id's
      // string length.
      StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 26);
      stringBuilder.append("Created appoid intent for ");
      stringBuilder.append(valueOf);
      Log.d("AppoidBuilder", stringBuilder.toString());
    }
    return intent;
  }

  /**
   * Throws IllegalArgumentException when the extra is missing, since null fails instanceof, or
   * when it has any other type.
   */
  public static StreamItemIdAndRevision getItemIdFromIntent(Intent intent) {
    Parcelable parcelableExtra = intent.getParcelableExtra("APPOID_STREAM_ITEM_ID_EXTRA");
    if (parcelableExtra instanceof StreamItemIdAndRevision) {
      return (StreamItemIdAndRevision) parcelableExtra;
    }
    throw new IllegalArgumentException("Appoid extra not of type StreamItemId");
  }

  /**
   * Media, calendar and messaging sections stop any further content sections.
   */
  protected static boolean shouldContinueContentSections(AppoidSection$Builder builder) {
    return !(builder instanceof MediaSection.Builder)
        && !(builder instanceof CalendarSection$Builder)
        && !(builder instanceof MessagingSection$Builder);
  }

  /**
   * Messaging sections still get actions; media and calendar sections do not.
   */
  protected static boolean shouldAddActionsToAppoidSurface(AppoidSection$Builder builder) {
    return !(builder instanceof MediaSection.Builder)
        && !(builder instanceof CalendarSection$Builder);
  }
}
