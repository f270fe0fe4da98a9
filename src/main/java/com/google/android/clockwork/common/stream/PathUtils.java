package com.google.android.clockwork.common.stream;

/** Joins path segments into one absolute path with single slashes between them. */
final class PathUtils {
    private PathUtils() {}

    /** For example, join("bridger", "/stream_item") gives "/bridger/stream_item". */
    static String join(String... segments) {
        StringBuilder path = new StringBuilder();
        for (String segment : segments) {
            for (String part : segment.split("/")) {
                if (!part.isEmpty()) {
                    path.append('/').append(part);
                }
            }
        }
        return path.length() == 0 ? "/" : path.toString();
    }
}
