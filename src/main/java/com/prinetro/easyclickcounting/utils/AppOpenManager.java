/*
 * The constructor ignores its Application and the class keeps no state, so creating one does
 * nothing beyond making the object.
 */
package com.prinetro.easyclickcounting.utils;

import android.app.Application;

/**
 * Created once by CounterApp for the app-open ad (AdConfig.commonAppOpenStatus). No screen asks
 * it to show one, so it holds nothing.
 */
public final class AppOpenManager {

    public AppOpenManager(Application application) {
    }
}
