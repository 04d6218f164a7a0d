// Stand-in for Firebase Remote Config's storage file: the context (a) and the file name (b).
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

public final class ConfigStorageClient {
    public Context a;
    public String b;
}
