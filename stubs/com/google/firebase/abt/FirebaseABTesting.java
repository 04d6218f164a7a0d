// Stand-in for Firebase A/B Testing's client, which takes the running experiments in c.
package com.google.firebase.abt;

import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    public void c(List<Map<String, String>> experiments) throws AbtException {
    }
}
