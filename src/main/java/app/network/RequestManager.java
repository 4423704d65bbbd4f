package app.network;

import Z0.e_2;

import android.content.Context;

import androidx.lifecycle.G;

import j1.c_2;

import runtime.KotlinIntrinsics;

import s0.j_2;

import app.pelrolia.api.ApiRequest;

public final class RequestManager {
    public static final e_2 Companion = new e_2(28);
    public static volatile RequestManager instance;
    public final c_2 requestQueue;

    /**
     * The queue is built lazily from the factory and is only created the first time enqueue asks
     * for it.
     */
    public RequestManager(Context context) {
        KotlinIntrinsics.checkParameterNotNull(context, "context");
        G factory = new G(1, context);
        this.requestQueue = new c_2(factory);
    }

    public final void enqueue(ApiRequest apiRequest) {
        j_2 queue = (j_2) this.requestQueue.a();
        apiRequest.queue = queue;
        // Adding to the shared request set is synchronized because requests can be enqueued from
        // more than one thread.
        synchronized (queue.b) {
            queue.b.add(apiRequest);
        }
        // The sequence number is assigned after the request has been added. Requests that should
        // not be cached skip the cache queue and go straight to the network queue.
        apiRequest.sequence = queue.a.incrementAndGet();
        apiRequest.addMarker("add-to-queue");
        queue.a();
        if (!apiRequest.shouldCache) {
            queue.d.add(apiRequest);
        } else {
            queue.c.add(apiRequest);
        }
    }
}
