/*
 * Protobuf-lite style message holding two SchemaRef fields, an int value and a bit field. The
 * static block creates and registers the single default instance when the class loads.
 */
package ads.internal;

public final class SchemaPair extends ProtoMessage implements MessageLike {
    private static final SchemaPair DEFAULT_INSTANCE;
    private int bitField;
    private int value;
    private SchemaRef leftSchema;
    private SchemaRef rightSchema;

    static {
        SchemaPair instance = new SchemaPair();
        DEFAULT_INSTANCE = instance;
        ProtoMessage.registerDefaultInstance(SchemaPair.class, instance);
    }

    public static SchemaPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // ads.internal.ProtoMessage
    public final Object dynamicMethod(int method, Object argument) {
        // Codes are shifted down by one. Method 1 yields byte 1, 3 the message info, 4 a new
        // message, 5 a new builder and 6 the default instance; any other value yields null.
        int op = method - 1;
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        return op != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new SchemaPairBuilder((BuilderToken) null);
                }
                return new SchemaPair();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SchemaKindVerifier.INSTANCE, "", ""});
        }
        return (byte) 1;
    }
}
