package com.google.android.clockwork.accountsync.source.views;

import android.os.ParcelFileDescriptor;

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
  public final void applyOptions$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D666RRD5TH7ARBGEHIM6Q1FCTM6IP355T3MOQB4CL17AQBCCHIN4EP9AO______0() {
    // No app configuration options.
  }

  @Override
  public final void registerComponents$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D666RRD5TH7ARBGEHIM6Q1FCTM6IP355T3MOQB4CKTKOORFDKNM4TBDE1Q6AOR85TJMOQB4CKNL4PB7D5PN8SJP7CKLC___0(Registry registry) {
    CalendarFilter.logDOrNotUser("PFDModule", "registerComponents");

    // Prepend the custom handler so it is tried first for ParcelFileDescriptor to ByteBuffer.
    ParcelFileDescriptorLoader.Factory factory = new ParcelFileDescriptorLoader.Factory();
    // handles() accepts every model, so the prepended factory takes every ParcelFileDescriptor to
    // ByteBuffer load ahead of factories registered earlier.
    registry.modelLoaderRegistry.prepend(ParcelFileDescriptor.class, ByteBuffer.class, factory);
  }
}
