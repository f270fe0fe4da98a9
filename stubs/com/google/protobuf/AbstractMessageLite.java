// Stand-in for the protobuf-lite runtime (com.google.protobuf): base of messages, and the list
// helpers of its Builder that the code calls.
package com.google.protobuf;

import java.util.Collection;
import java.util.List;

public abstract class AbstractMessageLite implements MessageLite {

    public abstract static class Builder implements MessageLiteOrBuilder {
        /** Adds every value to list; a null value fails with the index it had, and nothing after it is added. */
        public static void addAll(Iterable values, List list) {
            Internal.checkNotNull(values);
            if (values instanceof Collection && list instanceof java.util.ArrayList) {
                ((java.util.ArrayList) list).ensureCapacity(list.size() + ((Collection) values).size());
            }
            int begin = list.size();
            for (Object value : values) {
                if (value == null) {
                    String message = "Element at index " + (list.size() - begin) + " is null.";
                    for (int i = list.size() - 1; i >= begin; i--) {
                        list.remove(i);
                    }
                    throw new NullPointerException(message);
                }
                list.add(value);
            }
        }

        public static void checkForNullValues(List values) {
            for (int i = 0; i < values.size(); i++) {
                if (values.get(i) == null) {
                    throw new NullPointerException("Element at index " + i + " is null.");
                }
            }
        }
    }
}
