/*
 * Builder for LevelReading messages, seeded with its default instance and created by
 * LevelReading.dynamicMethod.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LevelReadingBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public LevelReadingBuilder() {
        super(LevelReading.DEFAULT_INSTANCE);
    }
}
