/*
 * Builder that starts from the RecordListProto default instance; the second constructor ignores
 * its marker argument and behaves like the first.
 */
package ads.internal;

public final class RecordListProtoBuilder extends ProtoBuilder implements MessageLike {
    public RecordListProtoBuilder() {
        super(RecordListProto.getDefaultInstance());
    }

    public RecordListProtoBuilder(com.onesignal.i0_2 marker) {
        super(RecordListProto.getDefaultInstance());
    }
}
