// Stand-in for a protobuf enum verifier referred to by SchemaPair's message info.
package ads.internal;

public final class SchemaKindVerifier {
    public static final SchemaKindVerifier INSTANCE = new SchemaKindVerifier();
}
