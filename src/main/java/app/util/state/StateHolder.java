/*
 * Wraps one state value that stateUpdater can swap atomically, plus a plain int index.
 */
package app.util.state;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateHolder {
    private volatile Object _state;
    public int index;
    /**
     * newUpdater looks up _state by name and requires it to be volatile, so renaming that field or
     * changing it fails when the class loads.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "_state");

    public StateHolder(Object initialState) {
        _state = initialState;
    }
}
