// Stand-in for Firebase's UserAgentPublisher.
package h9;

public interface g_2 {
}
