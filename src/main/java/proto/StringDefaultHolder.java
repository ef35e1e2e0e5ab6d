package proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringDefaultHolder {
    /**
     * Holds one shared protobuf-lite map entry prototype built once for maps with string keys and
     * string values.
     */
    public static final MapEntryLite STRING_STRING_DEFAULT = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
