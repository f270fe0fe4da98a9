// Stand-in for the androidx wear ongoing-activity library's Status (a stand-in per deps.md): the
// status line an ongoing activity shows, made of parts; the project builds it from text parts.
package androidx.wear.ongoing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class Status {
    /** One piece of a status line. */
    public abstract static class Part {
        /** The part's text as shown. */
        abstract CharSequence getText();
    }

    /** A part that shows fixed text. */
    public static final class TextPart extends Part {
        private final String text;

        public TextPart(String text) {
            this.text = text;
        }

        @Override
        CharSequence getText() {
            return text;
        }
    }

    private final List<Part> parts;

    private Status(List<Part> parts) {
        this.parts = parts;
    }

    /** A status made of the one part. */
    public static Status forPart(Part part) {
        return new Status(Collections.singletonList(part));
    }

    /** The form stored in the notification: the parts' texts as the status templates. */
    public OngoingActivityStatus toVersionedParcelable() {
        List<CharSequence> templates = new ArrayList<>();
        for (Part part : parts) {
            templates.add(part.getText());
        }
        return new OngoingActivityStatus(templates, new HashMap<String, Object>());
    }
}
