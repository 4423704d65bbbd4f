package app.network;

import com.android.volley.Request;

import android.content.Context;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

import kotlin.jvm.internal.Intrinsics;

public final class RequestManager {
    public static final Companion Companion = new Companion();
    public static volatile RequestManager instance;
    public final RequestQueue requestQueue;

    /**
     * The queue is built once, on the application context, so it outlives the screen that first
     * asked for it.
     */
    public RequestManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public final void enqueue(Request request) {
        this.requestQueue.add(request);
    }

    /**
     * Hands out the one shared manager, building it on first use.
     */
    public static final class Companion {
        public final RequestManager getInstance(Context context) {
            RequestManager manager = instance;
            if (manager == null) {
                synchronized (this) {
                    manager = instance;
                    if (manager == null) {
                        manager = new RequestManager(context);
                        instance = manager;
                    }
                }
            }
            return manager;
        }
    }
}
