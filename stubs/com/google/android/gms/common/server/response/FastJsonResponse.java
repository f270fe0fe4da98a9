// Stand-in for the Play services client library's FastJsonResponse: a response whose properties
// are described by a map of JSON key to field; a field's value is looked up by its output name.
package com.google.android.gms.common.server.response;

import java.util.Map;

public abstract class FastJsonResponse {

    /** JSON key to field, for every property of this response. */
    public abstract Map<String, FastJsonResponse$Field> getFieldMappings();

    /** The value held under the output name, or null. */
    protected abstract Object getValueObject(String outputFieldName);

    /** Whether a value was set under the output name. */
    protected abstract boolean isPrimitiveFieldSet(String outputFieldName);

    public boolean isFieldSet(FastJsonResponse$Field field) {
        return isPrimitiveFieldSet(field.outputFieldName);
    }

    public Object getFieldValue(FastJsonResponse$Field field) {
        return getValueObject(field.outputFieldName);
    }

    /** Hooks a response may use around being written out. */
    public void onBeforeWrite() {
    }

    public void onAfterWrite() {
    }
}
