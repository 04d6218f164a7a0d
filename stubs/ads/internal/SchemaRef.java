// Stand-in for a protobuf sub-message type referred to by SchemaPair.
package ads.internal;

public class SchemaRef {
}
