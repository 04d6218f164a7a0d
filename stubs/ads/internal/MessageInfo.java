// Stand-in for protobuf's RawMessageInfo: the description of a message's fields. The stand-in
// messages encode themselves, so nothing reads the description.
package ads.internal;

public class MessageInfo {
    public MessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    }
}
