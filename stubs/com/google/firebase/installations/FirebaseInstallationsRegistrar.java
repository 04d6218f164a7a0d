// Stand-in for Firebase Installations' component registrar: its factory createInstallations makes
// the installations component, which the stand-in has not (no installation id without the Firebase server).
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    public static Object createInstallations(ComponentContainer container) {
        return null;
    }
}
