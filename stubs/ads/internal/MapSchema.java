// Stand-in for protobuf's lite map field schema.
package ads.internal;

public class MapSchema {
}
