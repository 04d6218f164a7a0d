// Stand-in for Firebase components' RestrictedComponentContainer.
package com.google.firebase.components;

import java.util.Set;

/**
 * Unlike Firebase's class, this stub has no check for undeclared dependencies.
 */
public interface RestrictedComponentContainer extends ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);

    Object getProvider(Class<?> type);
}
