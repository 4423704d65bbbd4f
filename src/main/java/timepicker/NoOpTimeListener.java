/*
 * Default TimeSetCallback that ignores the hour, minute and second it receives. The shared
 * INSTANCE is built with arity 3, one for each of those values.
 */
package timepicker;

import callback.TimeSetCallback;

import kotlin.jvm.internal.Lambda;

public final class NoOpTimeListener extends Lambda implements TimeSetCallback {
    public static final NoOpTimeListener INSTANCE = new NoOpTimeListener(3);

    @Override // functions.OrderClickListener
    public final void invoke(Integer hour, Integer minute, Integer second) {
    }

    public NoOpTimeListener(int arity) {
        super(arity);
    }
}
