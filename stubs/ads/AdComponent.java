// Stand-in for an interface of the ad SDK that MiscHelper implements; none of its members is called.
package ads;

public interface AdComponent {
}
