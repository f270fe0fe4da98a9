/*
 * Source of reply suggestions that can be read as a whole list, by index, or asynchronously.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public interface TextReplies {
    ImmutableList getReplies();
    EntryDetailsBuilder getReplyAt(int i);
    EntryDetailsBuilder getReplyAsync(boolean refresh);
}
