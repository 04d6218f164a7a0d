// Stand-in for Firebase components' ComponentContainer.
package com.google.firebase.components;

public interface ComponentContainer {
}
