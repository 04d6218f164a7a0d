/*
 * Single adapter that implements several unrelated callback interfaces and casts target to the
 * type each method expects, so an instance works only for the callback that matches the object it
 * was built with, and any other method fails with ClassCastException. The app-side methods send a
 * picked action to the counter screen, a picked color to the add-counter sheet, and queried
 * purchases to the billing listener. The library-side methods walk transport contexts inside a
 * critical section, send a gzipped JSON POST and turn its outcome into an HttpResponse, and finish
 * remote config activation by clearing the activated cache and pushing experiments.
 */
package app.listeners;

import android.util.Log;

import app.adapters.ActionAdapter;
import app.adapters.ColorListAdapter;
import app.adapters.PurchaseAdapter;
import app.billing.BillingConnector;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.dialogs.AddCounterSheet;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.prinetro.easyclickcounting.Activity.CounterActivity;
import com.prinetro.easyclickcounting.Pojo.ActionBtn;
import com.prinetro.easyclickcounting.Pojo.ActionModel;
import com.prinetro.easyclickcounting.Pojo.ColorModle;
import com.google.android.datatransport.cct.internal.AutoValue_LogResponse;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.abt.AbtException;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

public final class MultiCallbackAdapter implements ActionAdapter.ActionSelectListener, PurchaseAdapter.PurchaseCallback, ColorListAdapter.OnColorClickListener, PurchasesResponseListener, com.google.android.datatransport.runtime.retries.Function, SynchronizationGuard.CriticalSection, Continuation {
    /**
     * Stored untyped: the constructor accepts any object, and the type is only checked by the cast
     * in whichever method runs.
     */
    public final Object target;

    public MultiCallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * Applies a tapped action button to the counter. REMOVE subtracts getActvalue() and every
     * other action adds it, so an action of value 5 with REMOVE calls decrementBy(5).
     */
    @Override
    public void onItemSelected(ActionModel model) {
        CounterActivity activity = (CounterActivity) target;
        // getClass() has no effect here except throwing NullPointerException at once when target
        // is null.
        activity.getClass();
        if (model.getAction() == ActionBtn.REMOVE) {
            activity.decrementBy(model.getActvalue());
        } else {
            activity.incrementBy(model.getActvalue());
        }
    }

    /**
     * For each TransportContext returned by b.r(), calls c.a with that context and 1. Returns null
     * because the interface needs a result and none is produced.
     */
    @Override
    public Object execute() {
        WorkInitializer presenter = (WorkInitializer) target;
        Iterator<TransportContext> it = presenter.b.r().iterator();
        while (it.hasNext()) {
            presenter.c.a(it.next(), 1);
        }
        return null;
    }

    /**
     * Stores the picked color in slot 0 of the sheet's shared selectedColor array; each later pick
     * overwrites it.
     */
    @Override
    public void onColorClick(ColorModle modle) {
        ((AddCounterSheet) target).selectedColor[0] = modle.getColorcode();
    }

    /**
     * Sends one request and reports common failures as response codes instead of throwing.
     * Connection failures give 500, encoding or body-write I/O failures give 400, and 301, 302 and
     * 307 carry the Location URL. Any other non-200 code passes through with a wait of 0, and 200
     * takes nextRequestWaitMillis from the JSON body. openConnection, getResponseCode and failures
     * while reading the response still throw IOException to the caller.
     */
    public Object apply(Object input) throws IOException {
        com.google.android.datatransport.cct.CctTransportBackend backend = (com.google.android.datatransport.cct.CctTransportBackend) target;
        com.google.android.datatransport.cct.CctTransportBackend.HttpRequest request = (com.google.android.datatransport.cct.CctTransportBackend.HttpRequest) input;

        Logging.debugCct("Making request to: %s", request.a);
        HttpURLConnection connection = (HttpURLConnection)request.a.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from backend.g.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so the 301/302/307 branch below can return the
        // Location to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        // This header matches the GZIPOutputStream the body is written through below.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when the request carries a non-null key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        int responseCode;
        OutputStream outputStream;
        try {
            try {
                outputStream = connection.getOutputStream();
                Throwable streamError = null;

                try {
                    GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                    Throwable writeError = null;

                    try {
                        backend.a.a(request.b, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (Throwable writeFailure) {
                        writeError = writeFailure;
                        throw writeFailure;
                    } finally {
                        // The gzip stream closes here, in the inner finally, before the outer
                        // finally closes the raw stream, so its trailer is written first. During
                        // an error, a close failure is added as suppressed and the original error
                        // is still the one thrown.
                        if (gzipOutputStream != null) {
                            if (writeError != null) {
                                try {
                                    gzipOutputStream.close();
                                } catch (Throwable closeFailure) {
                                    writeError.addSuppressed(closeFailure);
                                }
                            } else {
                                gzipOutputStream.close();
                            }
                        }
                    }
                } catch (Throwable streamFailure) {
                    streamError = streamFailure;
                    throw streamFailure;
                } finally {
                    if (outputStream != null) {
                        if (streamError != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable closeFailure) {
                                streamError.addSuppressed(closeFailure);
                            }
                        } else {
                            outputStream.close();
                        }
                    }
                }
            } catch (ConnectException | UnknownHostException connectError) {
                Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(500, (URL)null, 0L);
            }
        } catch (EncodingException | IOException encodeError) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(400, (URL)null, 0L);
        }

        // This call sits outside the mapped try blocks, so an I/O failure while reading the status
        // propagates to the caller.
        responseCode = connection.getResponseCode();
        Logging.debugCct("Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 count as redirects; 303 or 308, for example, fall through and are
        // returned as a plain non-200 code.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, (URL)null, 0L);
            } else {
                com.google.android.datatransport.cct.CctTransportBackend.HttpResponse result;
                try (InputStream responseStream = connection.getInputStream()) {
                    InputStream inputStream = responseStream;
                    // The body is unzipped only when the server labels it gzip; otherwise the raw
                    // stream is parsed as is.
                    if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                        inputStream = new GZIPInputStream(responseStream);
                    }

                    try {
                        // If parsing fails, the wrapping stream is closed, any close failure is
                        // added as suppressed, and the parse error is rethrown.
                        AutoValue_LogResponse response = (AutoValue_LogResponse) LogResponse.fromJson(new BufferedReader(new InputStreamReader(inputStream)));
                        result = new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, (URL)null, response.nextRequestWaitMillis);
                    } catch (Throwable readFailure) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeFailure) {
                                readFailure.addSuppressed(closeFailure);
                            }
                        }
                        throw readFailure;
                    }
                    // Closes the gzip wrapper when one was made; try-with-resources then also
                    // closes the underlying response stream.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }

                return result;
            }
        } else {
            String redirect = connection.getHeaderField("Location");
            // If the Location header is malformed, new URL throws MalformedURLException, an
            // IOException, to the caller.
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, new URL(redirect), 0L);
        }
    }

    /**
     * Continuation for the chained task. The activated cache is changed only while holding the
     * cache's lock, and the stored file is deleted only while holding the storage client's lock.
     */
    @Override
    public Object then(Task task) {
        FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) target;
        boolean activated;
        // The cache and the stored file are cleared and experiments are pushed only when
        // task.isSuccessful() is true; the return value is task.isSuccessful().
        if (task.isSuccessful()) {
            ConfigCacheClient activatedCache = remoteConfig.activatedConfigsCache;
            synchronized (activatedCache) {
                // Later reads of cachedContainerTask get an already finished task holding null
                // instead of the earlier container.
                activatedCache.cachedContainerTask = Tasks.forResult(null);
            }
            ConfigStorageClient storageClient = activatedCache.storageClient;
            synchronized (storageClient) {
                // Deletes the file named storageClient.b through storageClient.a while holding the
                // storage client's monitor.
                storageClient.a.deleteFile(storageClient.b);
            }
            if (task.getResult() != null) {
                JSONArray experiments = ((ConfigContainer) task.getResult()).abtExperiments;
                // Experiments are pushed only when remoteConfig.firebaseAbt is non-null; parse and update
                // errors are logged and do not change the result.
                if (remoteConfig.firebaseAbt != null) {
                    try {
                        // The JSON array becomes a list of string maps before being passed to
                        // firebaseAbt.c.
                        List<Map<String, String>> experimentList = FirebaseRemoteConfig.toExperimentInfoMaps(experiments);
                        remoteConfig.firebaseAbt.c(experimentList);
                    } catch (JSONException error) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", error);
                    } catch (AbtException error) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", error);
                    }
                }
            } else {
                // A null getResult() is logged but still counts as activated.
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    /**
     * Passes the queried purchase list on to the connector's listener; when no listener is set,
     * the list is dropped without error.
     */
    public void notifyListeners(List list) {
        BillingConnector.PurchaseListener listener = ((BillingConnector)target).listener;
        if (listener != null) {
            listener.onPurchasesQueried(list);
        }
    }
}
