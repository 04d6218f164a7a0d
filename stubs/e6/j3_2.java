// Stand-in for Play Billing's log event: the stand-in logger keeps no events, so it carries
// nothing.
package e6;

public final class j3_2 {
}
