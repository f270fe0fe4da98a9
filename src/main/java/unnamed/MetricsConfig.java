/*
 * Protocol buffer lite message holding an enabled flag, a name and a repeated list of MetricSpec
 * entries. name_ starts as the empty string and specs_ as the shared empty list, so an unset
 * message holds no nulls. bT dispatches runtime codes the same way MetricSpec does, returning
 * schema info, new instances, builders, the default instance or a lazily created shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtobufArrayList;

public final class MetricsConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private static volatile Parser PARSER;
  public static final MetricsConfig DEFAULT_INSTANCE = new MetricsConfig();
  public boolean enabled_;
  private int bitField0_;
  public String name_ = "";
  public Internal.ProtobufList specs_ = ProtobufArrayList.EMPTY_LIST;

  static {
    // Clears the top bit of the default's memoizedState, then registers the default in
    // defaultInstanceMap so it can be found by class.
    DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & 0x7fffffff;
    GeneratedMessageLite.defaultInstanceMap.put(MetricsConfig.class, DEFAULT_INSTANCE);
  }

  private MetricsConfig() {
  }

  @Override
  public final Object bT(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          // MetricSpec.class follows specs_ to give the element type of the repeated message
          // field.
          Object[] objects = new Object[]{"enabled_", "name_", "specs_", MetricSpec.class};
          MetricsConfig defaultInstance = MetricsConfig.DEFAULT_INSTANCE;
          return new RawMessageInfo(defaultInstance, "\0\3\0\0\1\3\3\0\1\0\1\7\2\10\3\33", objects);
        }
      case 3:
        return new MetricsConfig();
      case 4:
        return new MetricsConfigBuilder();
      case 5:
        return MetricsConfig.DEFAULT_INSTANCE;
      case 6:
        {
          Parser parser = PARSER;
          if (parser == null) {
            synchronized (MetricsConfig.class) {
              parser = PARSER;
              // The second check under the lock stops two first callers from each creating and
              // publishing a parser.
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
}
