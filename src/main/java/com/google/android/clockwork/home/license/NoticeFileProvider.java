package com.google.android.clockwork.home.license;

/**
 * Where the system license notice comes from when the device has no prebuilt notice HTML: the
 * license XML files the system partitions carry, turned into cached HTML by the loader.
 */
public final class NoticeFileProvider {
  /** The gzip-compressed license XML files of the system partitions; missing ones are skipped. */
  public static final String[] DEFAULT_LICENSE_XML_PATHS = {
    "/system/etc/NOTICE.xml.gz",
    "/vendor/etc/NOTICE.xml.gz",
    "/odm/etc/NOTICE.xml.gz",
    "/oem/etc/NOTICE.xml.gz",
    "/product/etc/NOTICE.xml.gz",
  };

  public final LicenseHtmlLoader licenseHtmlLoader;

  public NoticeFileProvider(LicenseHtmlLoader licenseHtmlLoader) {
    this.licenseHtmlLoader = licenseHtmlLoader;
  }
}
