// Stand-in for the Google Mobile Ads SDK's protobuf message for one record: type, value and timestamp
// as fields 1 to 3.
package ads.internal;

import java.io.ByteArrayOutputStream;

public final class RecordProto extends ProtoMessage {
    private static final RecordProto DEFAULT_INSTANCE = new RecordProto();
    public int type;
    public long value;
    public long timestamp;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public static void setType(RecordProto record, int type) {
        record.type = type;
    }

    public static void setValue(RecordProto record, long value) {
        record.value = value;
    }

    public static void setTimestamp(RecordProto record, long timestamp) {
        record.timestamp = timestamp;
    }

    @Override
    public Object dynamicMethod(int method, Object argument) {
        return method == 4 ? new RecordProto() : DEFAULT_INSTANCE;
    }

    public byte[] toByteArray() {
        // Writes all three fields even when unset or zero, whereas protobuf leaves unset fields
        // out.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeVarint(out, 1 << 3);
        writeVarint(out, type);
        writeVarint(out, 2 << 3);
        writeVarint(out, value);
        writeVarint(out, 3 << 3);
        writeVarint(out, timestamp);
        return out.toByteArray();
    }

    static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
