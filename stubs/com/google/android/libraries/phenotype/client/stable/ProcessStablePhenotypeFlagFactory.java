// Stand-in for the phenotype client library's process-stable flag factory (not served by any
// registry). Its options name where the snapshot is kept; no snapshot service is on these
// machines, so they are only recorded, and each flag answers its default (ProcessStablePhenotypeFlag).
package com.google.android.libraries.phenotype.client.stable;

import java.io.IOException;

public class ProcessStablePhenotypeFlagFactory {
  /** Turns a stored value (bytes for message flags) into the flag's type. */
  public interface Converter {
    Object convert(Object stored) throws IOException;
  }

  private final boolean autoSubpackage;
  private final boolean useProtoDataStore;
  private final boolean directBootAware;

  public ProcessStablePhenotypeFlagFactory() {
    this(false, false, false);
  }

  private ProcessStablePhenotypeFlagFactory(boolean autoSubpackage, boolean useProtoDataStore, boolean directBootAware) {
    this.autoSubpackage = autoSubpackage;
    this.useProtoDataStore = useProtoDataStore;
    this.directBootAware = directBootAware;
  }

  public ProcessStablePhenotypeFlagFactory autoSubpackage() {
    return new ProcessStablePhenotypeFlagFactory(true, useProtoDataStore, directBootAware);
  }

  public ProcessStablePhenotypeFlagFactory useProtoDataStore() {
    return new ProcessStablePhenotypeFlagFactory(autoSubpackage, true, directBootAware);
  }

  public ProcessStablePhenotypeFlagFactory directBootAware() {
    return new ProcessStablePhenotypeFlagFactory(autoSubpackage, useProtoDataStore, true);
  }

  public ProcessStablePhenotypeFlag<Boolean> createFlagRestricted(String name, boolean defaultValue) {
    return new ProcessStablePhenotypeFlag<>(name, defaultValue);
  }

  public <T> ProcessStablePhenotypeFlag<T> createFlagRestricted(String name, T defaultValue, Converter converter) {
    return new ProcessStablePhenotypeFlag<>(name, defaultValue);
  }
}
