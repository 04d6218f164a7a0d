// Stand-in for the generated protobuf builder of SchemaPair.
package ads.internal;

public class SchemaPairBuilder extends ProtoBuilder {
    public SchemaPairBuilder(BuilderToken token) {
        super(SchemaPair.getDefaultInstance());
    }
}
