/*
 * Produces adapter signals for an ad request. produce() either returns an empty JSON array at once
 * or hands the work to DeferredSignalTask on the executor. addAdapterSignals turns each
 * AdapterInfo into a future from loadAdapterSignal. That method runs an AdapterSignalCall, may
 * bound it with a timeout on the scheduler, and maps failure to SignalFallback. collectSignals
 * passes this source's context, ad unit and ad size to an AdapterService.
 */
package ads.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class AdapterSignalSource implements SignalSource {
    public final TaskExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final AdapterLoader adapterLoader;
    public final Context context;
    public final RequestConfig requestConfig;
    public final SignalTracker signalTracker;
    public final String adUnitId;
    public final TimingSource timingSource;
    public final EventRecorder eventRecorder;

    public AdapterSignalSource(TaskExecutor executor, ScheduledExecutorService scheduler, String adUnitId, AdapterLoader adapterLoader, Context context, RequestConfig requestConfig, SignalTracker signalTracker, TimingSource timingSource, EventRecorder eventRecorder) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.adapterLoader = adapterLoader;
        this.context = context;
        this.requestConfig = requestConfig;
        this.signalTracker = signalTracker;
        this.timingSource = timingSource;
        this.eventRecorder = eventRecorder;
    }

    /**
     * The catch wraps the possibly timed future, so whatever Throwable it fails with becomes a
     * SignalFallback for that adapter name instead of a failed future for the caller.
     */
    public final ChainableFuture loadAdapterSignal(String name, List list, Bundle bundle, boolean initialized, boolean preferred) {
        ChainableFuture future = ChainableFuture.from(FutureOps.submit(new AdapterSignalCall(this, name, list, bundle, initialized, preferred), this.executor));
        if (!((Boolean) zzba.zzc().get(Flags.signalTimeoutDisabled)).booleanValue()) {
            future = FutureOps.withTimeout(future, ((Long) zzba.zzc().get(Flags.signalTimeoutMillis)).longValue(), TimeUnit.MILLISECONDS, this.scheduler);
        }
        return FutureOps.catching(future, Throwable.class, new SignalFallback(name, 0), this.executor);
    }

    public final void collectSignals(AdapterService service, Bundle bundle, List list, SignalCallback callback) {
        IObjectWrapper wrappedContext = ObjectWrapper.wrap(this.context);
        // Only the first bundle is used, so the list must hold at least one element; for an empty
        // list, get(0) throws IndexOutOfBoundsException.
        Bundle firstBundle = (Bundle) list.get(0);
        service.loadSignals(wrappedContext, this.adUnitId, bundle, firstBundle, this.requestConfig.adSize, callback);
    }

    public final void addAdapterSignals(List list, Map map) {
        // Map keys are not used. Each value's name both selects its extras bundle and labels its
        // future, and futures are appended in the map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            AdapterInfo info = (AdapterInfo) entry.getValue();
            String name = info.name;
            Bundle bundle = null;
            Bundle extras = this.requestConfig.adRequest.zzm;
            if (extras != null) {
                // getBundle returns null when no entry exists for the name, so the adapter then
                // gets a null bundle, just as when zzm itself is null.
                bundle = extras.getBundle(name);
            }
            list.add(loadAdapterSignal(name, Collections.singletonList(info.config), bundle, info.initialized, info.preferred));
        }
    }

    @Override // ads.internal.SignalSource
    public final int getType() {
        return 32;
    }

    @Override // ads.internal.SignalSource
    public final ResultFuture produce() {
        if (this.requestConfig.restrictToAllowedFormats) {
            String format = zzf.zza(zzf.zzb(this.requestConfig.adRequest));
            // The format must equal one comma-separated entry exactly, with no trimming: for the
            // flag value "a,b", format "b" passes and "c" gets the empty result.
            if (!Arrays.asList(((String) zzba.zzc().get(Flags.allowedSignalFormats)).split(",")).contains(format)) {
                return FutureOps.immediate(new JsonSignal(new JSONArray().toString(), new Bundle(), 1));
            }
        }
        return FutureOps.submit(new DeferredSignalTask(this, 9), this.executor);
    }
}
