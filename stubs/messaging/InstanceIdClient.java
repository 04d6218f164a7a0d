// Stand-in for Firebase Messaging's GmsRpc, the client that asks for a registration token.
package messaging;

public final class InstanceIdClient {
}
