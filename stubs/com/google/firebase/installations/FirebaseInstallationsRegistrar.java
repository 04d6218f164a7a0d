// Stand-in for Firebase Installations' component registrar: its factory createInstallations makes
// the installations component, which the stand-in has not (no installation id without the Firebase server).
package com.google.firebase.installations;

public class FirebaseInstallationsRegistrar {
    public static Object createInstallations(com.google.firebase.components.ComponentContainer container) {
        return null;
    }
}
