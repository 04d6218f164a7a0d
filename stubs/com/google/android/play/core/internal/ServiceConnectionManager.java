// Stand-in for the Play Core library's service connection manager: f = its lock, e = the task
// sources of pending requests, k = how many requests it has run, logger = its log, a() = the handler
// its requests run on (the main thread here).
package com.google.android.play.core.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceConnectionManager {
    public final Object f = new Object();
    public final Set<TaskCompletionSource<?>> e = new HashSet<>();
    public final AtomicInteger k = new AtomicInteger();
    public final PlayCoreLogger logger;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnectionManager(PlayCoreLogger log) {
        this.logger = log;
    }

    public Handler a() {
        return handler;
    }
}
