// Stand-in for an ad SDK option with an int value.
package ads;

public class AdOption {
    public final int value;

    public AdOption(int value) {
        this.value = value;
    }
}
