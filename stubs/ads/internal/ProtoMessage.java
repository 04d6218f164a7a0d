// Stand-in for protobuf's GeneratedMessageLite: each message class answers the generated
// dynamicMethod calls (4 makes a new, empty message). Nothing here looks a default instance up by
// its class, so registering one keeps nothing.
package ads.internal;

public abstract class ProtoMessage {
    public static void registerDefaultInstance(Class<?> messageClass, ProtoMessage defaultInstance) {
    }

    public abstract Object dynamicMethod(int method, Object argument);
}
