package com.prinetro.easyclickcounting.utils;

import android.app.Application;

/**
 * Created once by CounterApp for the app-open ad (AdConfig.commonAppOpenStatus). No screen asks
 * it to show one, so it only keeps the application.
 */
public final class AppOpenManager {
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }
}
