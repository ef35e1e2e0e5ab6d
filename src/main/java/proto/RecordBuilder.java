/*
 * Builder for ProtoRecord. Each setter calls j() first and then writes one field of the message
 * held in b through a static ProtoRecord helper. Setters return nothing, so they are called one by
 * one.
 */
package proto;

import com.google.protobuf.n_2;
import com.google.protobuf.p_2;

import java.util.Map;

public final class RecordBuilder
extends n_2 {
    public final void setRecord(ProtoRecord protoRecord) {
        j();
        ProtoRecord.setRecordField((ProtoRecord)this.b, protoRecord);
    }

    public final void putCounter(long value, String key) {
        // getClass() throws NullPointerException on a null key before j() runs or the map changes.
        key.getClass();
        this.j();
        Map map = ProtoRecord.counters((ProtoRecord)this.b);
        // Map.put replaces any earlier value, so a repeated key keeps only the last value.
        map.put(key, value);
    }

    public final void setCreatedAt(long value) {
        this.j();
        ProtoRecord.writeCreatedAt((ProtoRecord)this.b, value);
    }

    public final void setDuration(long value) {
        this.j();
        ProtoRecord.writeDuration((ProtoRecord)this.b, value);
    }

    public final void setName(String value) {
        this.j();
        ProtoRecord.writeName((ProtoRecord)this.b, value);
    }

    public RecordBuilder(p_2 defaultInstance) {
        super(defaultInstance);
    }
}
