/*
 * Holds one shared protobuf-lite map entry prototype built once for string keys and int64 values.
 */
package proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class Int64DefaultHolder {
    public static final MapEntryLite STRING_INT64_DEFAULT = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, Long.valueOf(0L));
}
