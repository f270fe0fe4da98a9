/*
 * Builds a Primes API instance for an application and returns it inside a PrimesHandle. A static
 * block builds a MetricConfigurations when the class loads. initialize fills a PrimesApiBuilder
 * with a default factory, an application-scoped supplier, the caller's settings and a default
 * config. It then reads those parts back with null checks and passes them to the factory.
 */
package com.google.android.clockwork.common.syshealthlogging;

import com.google.common.base.Preconditions;
import android.app.Application;

import unnamed.ActivityLifecycleMetricConfig;
import unnamed.ApplicationScopedSupplier;
import unnamed.BreadcrumbsMetricConfig;
import unnamed.DefaultPrimesApiFactory;
import unnamed.DisabledMetricConfig;
import unnamed.GcMetricConfig;
import unnamed.MetricConfigProvider;
import unnamed.MetricConfigurations;
import unnamed.PrimesApiBuilder;
import unnamed.PrimesApiFactory;
import unnamed.PrimesBuilderSupplier;
import unnamed.PrimesConfig;
import unnamed.PrimesDefaults;
import unnamed.PrimesHandle;
import unnamed.SettingsSupplier;
import unnamed.StartupMetricConfig;
import unnamed.ValueSupplier;

public final class PrimesApiProxy {
  private static final MetricConfigProvider DISABLED = DisabledMetricConfig.INSTANCE;

  static {
    // Twelve slots are passed. The breadcrumbs, GC, activity lifecycle and startup slots get their
    // own config instances, and the other eight share the DISABLED provider.
    new MetricConfigurations(
        DISABLED,
        BreadcrumbsMetricConfig.INSTANCE,
        DISABLED,
        GcMetricConfig.INSTANCE,
        DISABLED,
        DISABLED,
        ActivityLifecycleMetricConfig.INSTANCE,
        DISABLED,
        DISABLED,
        DISABLED,
        DISABLED,
        StartupMetricConfig.INSTANCE
    );
  }

  public static PrimesHandle initialize(Application app, SettingsSupplier settings) {
    PrimesConfig config = PrimesConfig.newBuilder().build();
    // A null application throws NullPointerException here, before any builder exists.
    Application application = (Application)Preconditions.checkNotNull(app);
    PrimesApiBuilder builder = new PrimesApiBuilder(application);
    builder.apiFactory = new DefaultPrimesApiFactory();
    builder.mainSupplier = new ApplicationScopedSupplier(application);
    // Null settings fail here with NullPointerException, so the factory is never reached.
    builder.settings = (SettingsSupplier)Preconditions.checkNotNull(settings);
    builder.config = (PrimesConfig)Preconditions.checkNotNull(config);
    SettingsSupplier checkedSettings = (SettingsSupplier)Preconditions.checkNotNull(builder.settings);
    PrimesConfig checkedConfig = builder.config == null ? PrimesConfig.newBuilder().build() : builder.config;
    int initState = PrimesHandle.initState;
    PrimesApiFactory apiFactory = (PrimesApiFactory)Preconditions.checkNotNull(builder.apiFactory);
    Application checkedApplication = (Application)Preconditions.checkNotNull(builder.application);
    ValueSupplier mainSupplier = (ValueSupplier)Preconditions.checkNotNull(builder.mainSupplier);
    ValueSupplier optionalSupplier = builder.optionalSupplier;
    // This supplier wraps the builder itself, so the factory can read fields that were never
    // checked above.
    PrimesBuilderSupplier builderSupplier = new PrimesBuilderSupplier(builder);
    ValueSupplier extraSupplier = builder.extraSupplier;
    // The factory gets the checked application, settings and main supplier, the builder supplier,
    // the config and PrimesDefaults::provide. Its result becomes the returned handle.
    return PrimesHandle.wrap(apiFactory.create(
        checkedApplication, checkedSettings, mainSupplier, builderSupplier, checkedConfig, PrimesDefaults::provide));
  }
}
