/*
 * Protocol buffer lite message with an int value_ and a string label_. The static initializer
 * prepares the shared DEFAULT_INSTANCE and registers it by class. bT then answers runtime requests
 * by code, returning schema info, a fresh instance, a builder, the default instance or a lazily
 * created parser. MetricsConfig holds these messages in its repeated specs_ field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/** Describes a single metric spec. */
public final class MetricSpec extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  public static final MetricSpec DEFAULT_INSTANCE = new MetricSpec();
  public int value_;
  private int bitField0_;
  public String label_ = "";

  static {
    // Clears only the highest bit of memoizedState on the shared default before registering it for
    // lookup by class.
    DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 0x7fffffff;
    GeneratedMessageLite.defaultInstanceMap.put(MetricSpec.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object bT(int method, Object arg) {
    // Codes are shifted down by one before matching. Codes without a case, such as 2, return null.
    switch (method - 1) {
      case 0:
        // Always reports initialized without checking any field.
        return (byte) 1;
      case 2:
        {
          // Names of the Java fields the schema string binds, in the order it refers to them.
          Object[] objects = new Object[]{"value_", "label_"};
          MetricSpec defaultInstance = MetricSpec.DEFAULT_INSTANCE;
          return new RawMessageInfo(defaultInstance, "\0\2\0\0\1\2\2\0\0\0\1\4\2\10", objects);
        }
      case 3:
        return new MetricSpec();
      case 4:
        return new MetricSpecBuilder();
      case 5:
        return MetricSpec.DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (MetricSpec.class) {
              parser = PARSER;
              // Checked again under the class lock, so concurrent first callers publish one parser
              // through the volatile field.
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      default:
        return null;
    }
  }

  private MetricSpec() {
  }
}
