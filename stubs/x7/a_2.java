// Stand-in for Firebase A/B Testing's exception.
package x7;

public class a_2 extends Exception {
}
