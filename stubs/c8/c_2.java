// Stand-in for Firebase components' ComponentContainer.
package c8;

public interface c_2 {
}
