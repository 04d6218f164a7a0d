// Stand-in for Firebase Remote Config's cache of activated values: its pending read
// (cachedContainerTask) and its storage file (storageClient).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public final class ConfigCacheClient {
    public Task<ConfigContainer> cachedContainerTask;
    public ConfigStorageClient storageClient;
}
