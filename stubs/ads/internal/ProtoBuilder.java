// Stand-in for protobuf's GeneratedMessageLite.Builder: it writes into a new message made from the
// default instance, and build returns that message.
package ads.internal;

public class ProtoBuilder {
    public ProtoMessage instance;

    public ProtoBuilder(ProtoMessage defaultInstance) {
        this.instance = (ProtoMessage) defaultInstance.dynamicMethod(4, null);
    }

    public void copyOnWrite() {
        // Each builder here writes into its own new message, so there is nothing to copy.
    }

    /**
     * Returns the builder's own message, which later writes through the builder still change;
     * protobuf copies before writing after build.
     */
    public ProtoMessage build() {
        return instance;
    }
}
