// Stand-in for the androidx wear ongoing-activity library's Status (a stand-in per deps.md): the
// status line an ongoing activity shows, made of parts; the project builds it from text parts.
package androidx.wear.ongoing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.os.SystemClock;
import android.text.format.DateUtils;

public final class Status {
    /** One piece of a status line. */
    public abstract static class Part {
        /** The part's text as shown. */
        abstract CharSequence getText();
    }

    /** A part that shows fixed text. */
    public static final class TextPart extends Part {
        public final String text;

        public TextPart(String text) {
            this.text = text;
        }

        @Override
        CharSequence getText() {
            return text;
        }
    }

    /** A part that counts down to (or up from) a point of the elapsed-realtime clock. */
    public static final class TimerPart extends Part {
        public final long timeZeroMillis;

        public TimerPart(long timeZeroMillis) {
            this.timeZeroMillis = timeZeroMillis;
        }

        @Override
        CharSequence getText() {
            return DateUtils.formatElapsedTime(
                    Math.abs(timeZeroMillis - SystemClock.elapsedRealtime()) / 1000L);
        }
    }

    /**
     * Fills a template's #name# placeholders from the values (a part's text, or the value as
     * text); "##" stands for one '#'. Null when a named value is missing or the template ends
     * inside a name.
     */
    public static CharSequence processTemplate(CharSequence template, Map<String, ?> values) {
        StringBuilder out = new StringBuilder();
        String text = template.toString();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c != '#') {
                out.append(c);
                i++;
                continue;
            }
            int end = text.indexOf('#', i + 1);
            if (end < 0) {
                return null;
            }
            String name = text.substring(i + 1, end);
            if (name.isEmpty()) {
                out.append('#');
            } else {
                if (!values.containsKey(name)) {
                    return null;
                }
                Object value = values.get(name);
                out.append(value instanceof Part ? ((Part) value).getText() : String.valueOf(value));
            }
            i = end + 1;
        }
        return out;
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
