// Stand-in for protobuf's MessageLite interface.
package ads.internal;

public interface MessageLike {
}
