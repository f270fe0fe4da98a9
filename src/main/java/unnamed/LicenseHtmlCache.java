package unnamed;

import com.google.common.escape.Escaper;
import com.google.common.html.HtmlEscapers;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The license HTML built from the license XML files of the system partitions, kept in a cache
 * file. The loader holds the event logger, the cache file and the XML license parser.
 */
public final class LicenseHtmlCache {
    /** Missing or empty files are skipped. */
    private static final String[] LICENSE_XML_PATHS = {
        "/system/etc/NOTICE.xml.gz", "/vendor/etc/NOTICE.xml.gz", "/product/etc/NOTICE.xml.gz"};

    public final WatchFaceSupport loader;

    public LicenseHtmlCache(WatchFaceSupport loader) {
        this.loader = loader;
    }

    /**
     * Returns the cache file, built again when it is missing, empty or older than one of the XML
     * files. Returns null when there is no XML file or nothing could be written.
     */
    public final File getHtmlFile() {
        File cachedHtml = (File) this.loader.secondaryDependency;
        List xmlFiles = new ArrayList();
        for (String path : LICENSE_XML_PATHS) {
            File file = new File(path);
            if (file.exists() && file.length() != 0L) {
                xmlFiles.add(file);
            }
        }
        if (xmlFiles.isEmpty()) {
            LogUtil.error("LicenseHtmlCache", "No license file exists.");
            return null;
        }
        if (!isOutdated(xmlFiles, cachedHtml)) {
            return cachedHtml;
        }
        WearableHelper parser = (WearableHelper) this.loader.tertiaryDependency;
        for (Object file : xmlFiles) {
            parser.loadLicenses((File) file);
        }
        Map fileNames = (Map) parser.primary;
        Map contents = (Map) parser.secondary;
        if (contents.isEmpty()) {
            LogUtil.error("LicenseHtmlCache", "No licenses in the license files.");
            return null;
        }
        try {
            writeHtml(fileNames, contents, cachedHtml);
        } catch (IOException e) {
            LogUtil.errorWithThrowable("LicenseHtmlCache", e, "Failed to write the license HTML.");
            cachedHtml.delete();
            return null;
        }
        return cachedHtml;
    }

    private static boolean isOutdated(List xmlFiles, File cachedHtml) {
        if (!cachedHtml.exists() || cachedHtml.length() == 0L) {
            return true;
        }
        for (Object file : xmlFiles) {
            if (cachedHtml.lastModified() < ((File) file).lastModified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A list of the file names, each linking to its license, then each license text under the
     * names of its files. The body tag stands on one line, so licenses can be added after it.
     */
    private static void writeHtml(Map fileNames, Map contents, File out) throws IOException {
        Map namesById = new TreeMap();
        for (Object entry : fileNames.entrySet()) {
            Object id = ((Map.Entry) entry).getValue();
            if (contents.containsKey(id)) {
                List names = (List) namesById.get(id);
                if (names == null) {
                    names = new ArrayList();
                    namesById.put(id, names);
                }
                names.add(((Map.Entry) entry).getKey());
            }
        }
        Escaper escaper = HtmlEscapers.htmlEscaper();
        try (Writer writer = new BufferedWriter(
                new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8))) {
            writer.write("<html><head><meta charset=\"utf-8\"></head><body>\n<ul>\n");
            for (Object entry : namesById.entrySet()) {
                String anchor = escaper.escape("license_" + ((Map.Entry) entry).getKey());
                for (Object name : (List) ((Map.Entry) entry).getValue()) {
                    writer.write("<li><a href=\"#" + anchor + "\">" + escaper.escape((String) name) + "</a></li>\n");
                }
            }
            writer.write("</ul>\n");
            for (Object entry : namesById.entrySet()) {
                Object id = ((Map.Entry) entry).getKey();
                writer.write("<a name=\"" + escaper.escape("license_" + id) + "\"></a>\n");
                for (Object name : (List) ((Map.Entry) entry).getValue()) {
                    writer.write(escaper.escape((String) name) + "<br>\n");
                }
                writer.write("<pre>" + escaper.escape((String) contents.get(id)) + "</pre>\n");
            }
            writer.write("</body></html>\n");
        }
    }
}
