// Stand-in for the protobuf-lite runtime (com.google.protobuf): a string list that may hold ByteStrings.
package com.google.protobuf;

import java.util.List;

public interface LazyStringList extends Internal.ProtobufList {
    List getUnderlyingElements();
}
