// Stand-in for Firebase's HeartBeatConsumer.
package x8;

public interface f_2 {
}
