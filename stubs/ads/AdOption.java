// Stand-in for an ad SDK option with an int value.
package ads;

public class AdOption {
    public int value;
}
