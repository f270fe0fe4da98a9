package com.google.android.clockwork.wcs.license;

/**
 * Where the system license notice comes from: the license XML files the system partitions carry
 * (the paths home's NoticeFileProvider names), turned into cached HTML by the loader.
 */
public final class NoticeFileProvider {
  public final LicenseHtmlLoader licenseHtmlLoader;

  public NoticeFileProvider(LicenseHtmlLoader licenseHtmlLoader) {
    this.licenseHtmlLoader = licenseHtmlLoader;
  }
}
