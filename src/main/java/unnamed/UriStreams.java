package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the content behind a Uri (content, file or android.resource) for reading, as the media
 * complication reads a session's artwork.
 */
public final class UriStreams {
    private UriStreams() {
    }

    /**
     * The caller closes the stream. A Uri the resolver cannot open, or one it answers with no
     * stream, throws FileNotFoundException. The policy says whether the content may come from other
     * apps; its rule set is not applied here (none of its rules is known).
     */
    public static InputStream open(Context context, Uri uri, SourcePolicy policy) throws IOException {
        InputStream stream = context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("No content for " + uri);
        }
        return stream;
    }
}
