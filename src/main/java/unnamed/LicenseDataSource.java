package unnamed;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.google.common.io.Files;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The license HTML of the watch: the system notice with the licenses of the app sources added
 * after its body tag. The notice is the prebuilt one when present, else the one built from the
 * license XML files.
 */
public final class LicenseDataSource {
    public final Context context;
    public final TileWrapper eventLogger;
    public final LicenseHtmlCache htmlCache;
    public final BluetoothModeProvider btModeProvider;
    public final ImmutableList sources;
    public final File cacheDir;

    public LicenseDataSource(Context context, TileWrapper eventLogger, LicenseHtmlCache htmlCache,
            BluetoothModeProvider btModeProvider, List sources) {
        this.context = context;
        this.eventLogger = eventLogger;
        this.htmlCache = htmlCache;
        this.btModeProvider = btModeProvider;
        this.sources = ImmutableList.copyOf(sources);
        this.cacheDir = context.getCacheDir();
    }

    /** Whether the written HTML is gzipped: always, except in Bluetooth mode 1. */
    public final boolean isSecure() {
        return this.btModeProvider.getBluetoothMode() != 1;
    }

    /**
     * Writes the license HTML to the stream and closes it. The app licenses are gathered in a file
     * in the cache directory when bufferInCacheDir is set, else in memory. Returns false when
     * there is no system notice.
     */
    public final boolean writeLicenses(OutputStream out, boolean bufferInCacheDir) throws IOException {
        File notice = new File("/system/etc/NOTICE.html.gz");
        if (!notice.exists() || notice.length() == 0L) {
            notice = this.htmlCache.getHtmlFile();
        }
        if (notice == null) {
            LogUtil.error("LicenseDataSource", "No system license notice");
            return false;
        }
        String appLicenses = collectAppLicenses(bufferInCacheDir);
        boolean added = false;
        InputStream in = new FileInputStream(notice);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        notice.getPath().endsWith(".gz") ? new GZIPInputStream(in) : in, StandardCharsets.UTF_8));
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                        isSecure() ? new GZIPOutputStream(out) : out, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                writer.write(line);
                writer.newLine();
                // App licenses go right after the first line that opens and closes the body tag.
                int body = line.indexOf("<body");
                if (!added && appLicenses != null && body != -1 && line.indexOf('>', body + 1) > 0) {
                    writer.write(appLicenses);
                    added = true;
                }
            }
        }
        return true;
    }

    /** The list of app license links, then the app license sections; null when there are none. */
    private String collectAppLicenses(boolean bufferInCacheDir) throws IOException {
        LicenseHtmlWriter html = new LicenseHtmlWriter(bufferInCacheDir ? this.cacheDir : null);
        try {
            TileWrapper licensingModel = new TileWrapper(html);
            for (Object source : this.sources) {
                ((LicenseSource) source).provideLicenses(licensingModel);
            }
            if (html.isEmpty()) {
                return null;
            }
            StringBuilder result = new StringBuilder("<ul>").append(html.buffer.getBuffer()).append("</ul>");
            if (html.output instanceof StringWriter) {
                result.append(((StringWriter) html.output).getBuffer());
            } else {
                result.append(Files.asCharSource(html.outputFile, StandardCharsets.UTF_8).read());
            }
            return result.toString();
        } finally {
            html.close();
        }
    }
}
