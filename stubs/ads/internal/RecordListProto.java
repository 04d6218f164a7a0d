// Stand-in for the Google Mobile Ads SDK's protobuf message holding a list of records as field 1.
package ads.internal;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class RecordListProto extends ProtoMessage {
    private static final RecordListProto DEFAULT_INSTANCE = new RecordListProto();
    public final List<RecordProto> records = new ArrayList<>();

    public static RecordListProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoBuilder newBuilder() {
        return new RecordListProtoBuilder();
    }

    public static void addRecord(RecordListProto list, RecordProto record) {
        list.records.add(record);
    }

    @Override
    public Object dynamicMethod(int method, Object argument) {
        // Every method number but 4 gives the default instance, whereas generated protobuf
        // messages answer each kind of call differently.
        return method == 4 ? new RecordListProto() : DEFAULT_INSTANCE;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (RecordProto record : records) {
            byte[] bytes = record.toByteArray();
            RecordProto.writeVarint(out, (1 << 3) | 2);
            RecordProto.writeVarint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        return out.toByteArray();
    }
}
