package com.google.android.clockwork.accountsync.source.views;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;
import com.google.android.clockwork.calendar.CalendarFilter;

import java.nio.ByteBuffer;

/**
 * GlideModule that registers a loader for {@link ParcelFileDescriptor} models.
 */
public class ParcelFileDescriptorModule implements GlideModule {

  /**
   * Glide creates GlideModule classes by reflection, which needs this public no-argument
   * constructor.
   */
  public ParcelFileDescriptorModule() { }

  @Override
  public final void applyOptions(Context context, GlideBuilder builder) {
    // No app configuration options.
  }

  @Override
  public final void registerComponents(Context context, Glide glide, Registry registry) {
    CalendarFilter.logDOrNotUser("PFDModule", "registerComponents");

    // Prepend the custom handler so it is tried first for ParcelFileDescriptor to ByteBuffer.
    ParcelFileDescriptorLoader.Factory factory = new ParcelFileDescriptorLoader.Factory();
    // handles() accepts every model, so the prepended factory takes every ParcelFileDescriptor to
    // ByteBuffer load ahead of factories registered earlier.
    registry.prepend(ParcelFileDescriptor.class, ByteBuffer.class, factory);
  }
}
