/*
 * Stateless transform, shared through INSTANCE, that turns a RecordBatch into a RecordListProto
 * with one RecordProto per record in batch order. It returns the Base64 text as an EncodedSignal
 * in an already completed future.
 */
package ads.internal;

import android.util.Base64;

public final class RecordEncoder implements AsyncTransform {
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    @Override // ads.internal.AsyncTransform
    public final ResultFuture apply(Object obj) {
        RecordBatch batch = (RecordBatch) obj;
        ProtoBuilder listBuilder = RecordListProto.newBuilder();
        for (Record record : batch.records) {
            ProtoBuilder recordBuilder = RecordProto.newBuilder();
            int type = record.type;
            // copyOnWrite precedes every setter so the builder edits its own copy of the message
            // rather than a shared or already built one.
            recordBuilder.copyOnWrite();
            RecordProto.setType((RecordProto) recordBuilder.instance, type);
            long value = record.value;
            recordBuilder.copyOnWrite();
            RecordProto.setValue((RecordProto) recordBuilder.instance, value);
            long timestamp = record.timestamp;
            recordBuilder.copyOnWrite();
            RecordProto.setTimestamp((RecordProto) recordBuilder.instance, timestamp);
            RecordProto recordProto = (RecordProto) recordBuilder.build();
            listBuilder.copyOnWrite();
            RecordListProto.addRecord((RecordListProto) listBuilder.instance, recordProto);
        }
        // NO_PADDING drops trailing '=' characters; without NO_WRAP, the Android encoder still
        // breaks long output into lines.
        String encoded = Base64.encodeToString(((RecordListProto) listBuilder.build()).toByteArray(), Base64.NO_PADDING);
        return FutureOps.immediate(new EncodedSignal(encoded, 1));
    }
}
