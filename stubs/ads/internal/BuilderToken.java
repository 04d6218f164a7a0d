// Stand-in for the marker type protobuf's generated builders take in their constructor.
package ads.internal;

public class BuilderToken {
}
