/*
 * Builds the license page as HTML bytes by picking a source file, copying it line by line into
 * memory, and injecting app licenses right after the first line that opens the body tag. The
 * source is the prebuilt gzipped system notice if it exists and is non-empty. Otherwise it is the
 * cached HTML that the notice provider's loader keeps, regenerated from the XML notices when the
 * cache is outdated. Output is gzip-compressed depending on the Bluetooth mode, and null is
 * returned whenever no source file is available or reading fails.
 */
package com.google.android.clockwork.home.license;

import android.annotation.TargetApi;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableList;
import com.google.common.flogger.GoogleLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.logging.Level;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.common.base.Preconditions;

/** Provides app and system license data as HTML bytes. */
@TargetApi(24)
public final class LicenseDataProvider {
  private static final GoogleLogger logger = GoogleLogger.forEnclosingClass();
  private final NoticeFileProvider noticeFileProvider;
  private final ImmutableList<AppLicenseDataProvider> appLicenseDataProviders;
  private final BluetoothModeManager bluetoothModeManager;
  private final CwEventLogger cwLogger;

  public LicenseDataProvider(
      CwEventLogger logger,
      NoticeFileProvider noticeFileProvider,
      BluetoothModeManager bluetoothModeManager,
      List<AppLicenseDataProvider> appLicenseDataProviders) {
    this.cwLogger = Preconditions.checkNotNull(logger);
    this.noticeFileProvider = Preconditions.checkNotNull(noticeFileProvider);
    this.bluetoothModeManager = Preconditions.checkNotNull(bluetoothModeManager);
    // Snapshot of the providers, so later changes to the caller's list do not change which app
    // licenses get injected.
    this.appLicenseDataProviders = ImmutableList.copyOf(appLicenseDataProviders);
  }

  /**
   * Concatenates all license data for apps and the system together, and returns it as bytes. If an
   * error occurs obtaining the system data, returns null.
   */
  public byte[] getLicenseBytes() {
    // Prefer the prebuilt system notice; otherwise fall back to the HTML generated from XML files.
    File licenseFile = new File("/system/etc/NOTICE.html.gz");
    // A missing file and an empty one are treated alike, so a zero-length prebuilt notice falls
    // back to the XML-derived HTML.
    if (!licenseFile.exists() || licenseFile.length() == 0L) {
      LicenseHtmlLoader licenseHtmlLoader = noticeFileProvider.licenseHtmlLoader;
      List xmlFiles =
          LicenseHtmlLoader.getVaildXmlFilesFromPaths(NoticeFileProvider.DEFAULT_LICENSE_XML_PATHS);
      // With no valid XML notices there is nothing to generate from; the null source leads to the
      // early return below.
      if (xmlFiles.isEmpty()) {
        LicenseHtmlLoader.logger.at(Level.SEVERE).log("No license file exists.");
        licenseHtmlLoader.cwLogger.incrementCounter(
            Counter.WEAR_HOME_LICENSE_GENERATE_HTML_WITH_NO_VALID_XML);
        licenseFile = null;
      } else if (LicenseHtmlLoader.isCachedHtmlFileOutdated(
          xmlFiles, licenseHtmlLoader.cachedHtmlFile)) {
        licenseHtmlLoader.cwLogger.incrementCounter(
            Counter.WEAR_HOME_LICENSE_GENERATE_CACHE_HTML_REQUEST);
        if (!licenseHtmlLoader.htmlGenerator.generateHtml(
            xmlFiles, licenseHtmlLoader.cachedHtmlFile)) {
          licenseHtmlLoader.cwLogger.incrementCounter(
              Counter.WEAR_HOME_LICENSE_GENERATE_CACHE_HTML_FAIL);
          // A failed generation yields no source rather than a possibly stale cache.
          licenseFile = null;
        } else {
          licenseFile = licenseHtmlLoader.cachedHtmlFile;
        }
      } else {
        licenseFile = licenseHtmlLoader.cachedHtmlFile;
      }
    }

    if (licenseFile == null) {
      logger.at(Level.SEVERE).log("Something is wrong, failed to fetch the license file name");
      cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_READ_NO_SYSTEM_NOTICE);
      return null;
    }

    boolean appendedAppLicenses = false;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    // Gzip decoding is chosen by the ".gz" path suffix, so the cached HTML is read as plain text
    // unless its path carries that suffix.
    try (InputStream fileInputStream = new FileInputStream(licenseFile);
        BufferedReader inputReader =
            new BufferedReader(
                new InputStreamReader(
                    licenseFile.getPath().endsWith(".gz") ? new GZIPInputStream(fileInputStream) :
                        fileInputStream, Charsets.UTF_8));

        BufferedWriter outputWriter =
            new BufferedWriter(
                new OutputStreamWriter(
                    shouldCompressLicenseData() ? new GZIPOutputStream(outputStream) : outputStream))) {

      String nextLine;
      while ((nextLine = inputReader.readLine()) != null) {
        outputWriter.write(nextLine);
        // Each line is rewritten with the platform line separator, so the original line endings
        // are not preserved byte for byte.
        outputWriter.newLine();

        // The flag limits injection to the first line containing "<body"; with no providers, the
        // file is copied unchanged.
        if (!appLicenseDataProviders.isEmpty() && !appendedAppLicenses) {
          if (nextLine.contains("<body")) {
            appendedAppLicenses = true;

            LicenseFormatter licenseFormatter = new LicenseFormatter();
            AppLicenseFormatter appLicenseFormatter = new AppLicenseFormatter(licenseFormatter);

            int startBodyTagIndex = nextLine.indexOf("<body");
            Preconditions.checkArgument(startBodyTagIndex != -1);

            // The tag must close on the same line, because the injected HTML is written after the
            // whole line. For "<body bgcolor=white>", the '>' is found, so app licenses follow the
            // body tag directly.
            if (nextLine.indexOf('>', startBodyTagIndex + 1) > 0) {
              // Run the app license formatter on each registered app license data provider.
              for (AppLicenseDataProvider provider : appLicenseDataProviders) {
                provider.append(appLicenseFormatter);
              }
              // The "System licenses" link and anchor are added only when some provider wrote
              // output. The anchor lands at the end of the contents, just before the rest of the
              // system notice.
              if (!licenseFormatter.isEmpty()) {
                // Append header
                licenseFormatter.appendTocLink("system_licenses_anchor", "System licenses");
                licenseFormatter.appendHeaderAnchor("system_licenses_anchor","System licenses");

                if (!licenseFormatter.isEmpty()) {
                  // Append TOC for app licenses and contents for app licenses.
                  final String toc = licenseFormatter.toc.toString();
                  // Empty TOCs are skipped so no empty list is emitted.
                  if (!toc.isEmpty()) {
                    outputWriter.append("<ul>");
                    outputWriter.append(toc);
                    outputWriter.append("</ul>");
                  }
                  outputWriter.append((licenseFormatter.contents.toString()));
                }
              }
            } else {
              // App licenses are dropped rather than risk inserting them inside an unfinished tag.
              cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_READ_BAD_FORMAT);
              logger.at(Level.SEVERE).log("Notice file has a <body> tag which spans multiple lines."
                  + "Dropping app licenses.");
            }
          }
        }
      }
    } catch (FileNotFoundException e) {
      cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_READ_NOT_FOUND_EXCEPTION);
      logger.at(Level.SEVERE).withCause(e).log("License HTML file not found at %s", licenseFile);
      // Any bytes already buffered are discarded; callers only ever see complete output or null.
      return null;
    } catch (IOException e) {
      cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_READ_IO_EXCEPTION);
      logger.at(Level.SEVERE).withCause(e).log("Error reading license HTML file at %s", licenseFile);
      return null;
    }
    // Reached after try-with-resources has closed the writer. That flushes the buffered text and
    // finishes any gzip stream, so the byte array is complete.
    return outputStream.toByteArray();
  }

  boolean shouldCompressLicenseData() {
    // Compression is skipped only when the strict Bluetooth mode equals 1; every other value
    // compresses.
    return bluetoothModeManager.getBluetoothModeStrict() != 1;
  }
}
