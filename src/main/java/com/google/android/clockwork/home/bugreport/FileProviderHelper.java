package com.google.android.clockwork.home.bugreport;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.api.TransformedResult;

import java.io.File;

final class FileProviderHelper {
    /**
     * Copies the data URI of the intent into a gzip file in the cache directory. Returns null if
     * there is no data or the copy fails.
     */
    static File provideCompressedData(Intent intent, Context context) {
        File file;
        Uri uri;
        // A null intent and an intent without data both give null.
        if (intent != null && (uri = intent.getData()) != null) {
            try {
                File cacheDir = context.getCacheDir();
                // The name is the URI's last path segment plus ".gz". A URI with no path segments
                // gives "null.gz".
                File gzipFile = new File(cacheDir, String.valueOf(uri.getLastPathSegment()).concat(".gz"));
                TransformedResult.saveUriIntoGzipFile(context.getContentResolver(), uri, gzipFile);
                file = gzipFile;
            } catch (Exception e) {
                Log.e("FileProviderHelper", "saveUriIntoGzipFile: Exception ", e);
                file = null;
            }
        } else {
            file = null;
        }
        return file;
    }
}
