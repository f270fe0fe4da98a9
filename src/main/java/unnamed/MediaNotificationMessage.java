/*
 * A protobuf lite message with twenty-six fields: numbers, flags, times in milliseconds, strings,
 * two repeated message lists and a byte token. The static block builds and registers the default
 * instance. dynamicMethod gives the runtime that instance, new instances, a builder, the field
 * schema or a parser cached after first use. The private constructor fills every reference field
 * with an empty value, so none starts as null.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.ByteString;

public final class MediaNotificationMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MediaNotificationMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int priority;
    public int type;
    public boolean isPlaying;
    public float progress;
    public boolean isMuted;
    public boolean isLive;
    public int position;
    public boolean isExplicit;
    public boolean isLocal;
    public long durationMs;
    public long startTimeMs;
    public long endTimeMs;
    public float rate;
    public boolean isPaused;
    public long timestampMs;
    public long expiryMs;
    public String title;
    public String artist;
    public String album;
    public Internal.ProtobufList artwork;
    public String uri;
    public Internal.ProtobufList extras;
    public String packageName;
    public String sessionId;
    public String tag;
    public ByteString token;

    static {
        MediaNotificationMessage mediaNotificationMessage = new MediaNotificationMessage();
        DEFAULT_INSTANCE = mediaNotificationMessage;
        // Masking with Integer.MAX_VALUE clears only the top bit, e.g. -1 becomes 2147483647, so
        // the shared default is marked immutable.
        mediaNotificationMessage.memoizedSerializedSize = mediaNotificationMessage.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(MediaNotificationMessage.class, mediaNotificationMessage);
    }

    /**
     * Both repeated fields share one empty list until they are set. token starts as
     * ByteString.EMPTY. The primitive fields keep Java's defaults of zero and false.
     */
    private MediaNotificationMessage() {
        this.title = "";
        this.artist = "";
        this.album = "";
        ProtobufArrayList emptyList = ProtobufArrayList.EMPTY_LIST;
        this.artwork = emptyList;
        this.uri = "";
        this.extras = emptyList;
        this.packageName = "";
        this.sessionId = "";
        this.tag = "";
        this.token = ByteString.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        Parser parser;
        // Selectors are shifted by one: i of 1 answers byte 1, meaning initialized, while i of 2
        // or any i outside 1 to 7 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Field names follow declaration order. PayloadMessage.class right after artwork,
                // and DataPayloadMessage.class right after extras, tell the runtime which message
                // type each repeated field holds. Adding, removing or reordering a field means
                // editing this array and the encoded string together, or parsing and serialising
                // go wrong.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\32\0\0\1\32\32\0\2\0\1\4\2\4\3\7\4\1\5\7\6\7\7\4\10\7\11\7\12\2\13\2\14\2\15\1\16\7\17\2\20\2\21\10\22\10\23\10\24\33\25\10\26\33\27\10\30\10\31\10\32\12", new Object[]{"priority", "type", "isPlaying", "progress", "isMuted", "isLive", "position", "isExplicit", "isLocal", "durationMs", "startTimeMs", "endTimeMs", "rate", "isPaused", "timestampMs", "expiryMs", "title", "artist", "album", "artwork", PayloadMessage.class, "uri", "extras", DataPayloadMessage.class, "packageName", "sessionId", "tag", "token"});
            case 3:
                return new MediaNotificationMessage();
            case 4:
                return new MediaNotificationMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The unlocked read returns a cached parser quickly. Otherwise the class lock with
                // a second read ensures only one parser is built and stored in the volatile field.
                Parser cachedParser = PARSER;
                if (cachedParser != null) {
                    return cachedParser;
                }
                synchronized (MediaNotificationMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
