// Stand-in for Firebase components' ComponentFactory: create(container) makes a component.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
