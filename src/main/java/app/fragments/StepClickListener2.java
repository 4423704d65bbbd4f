/*
 * Forwards a click to OrderFragment.placeOrder with a step fixed when the listener is built,
 * letting one class serve up to six buttons. The constructor's int selects the step and the host
 * fragment performs the order. The listener holds nothing but the selector and the host.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StepClickListener2 implements View.OnClickListener {
    // selects step type + 1 (values above 4 select step 6)
    public final int type;
    public final OrderFragment host;

    public StepClickListener2(OrderFragment orderFragment, int i) {
        this.type = i;
        this.host = orderFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OrderFragment orderFragment = this.host;
                // Throws NullPointerException when the listener was built with a null host, before
                // placeOrder runs.
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                orderFragment.placeOrder(1);
                return;
            case 1:
                OrderFragment orderFragment2 = this.host;
                Intrinsics.checkNotNullParameter(orderFragment2, "this$0");
                orderFragment2.placeOrder(2);
                return;
            case 2:
                OrderFragment orderFragment3 = this.host;
                Intrinsics.checkNotNullParameter(orderFragment3, "this$0");
                orderFragment3.placeOrder(3);
                return;
            case 3:
                OrderFragment orderFragment4 = this.host;
                Intrinsics.checkNotNullParameter(orderFragment4, "this$0");
                orderFragment4.placeOrder(4);
                return;
            // Selector 4 is the last explicit case and maps to step 5.
            case 4:
                OrderFragment orderFragment5 = this.host;
                Intrinsics.checkNotNullParameter(orderFragment5, "this$0");
                orderFragment5.placeOrder(5);
                return;
            // Any selector above 4 or below 0 ends here, so type 5, 9 or -2 each call
            // placeOrder(6).
            default:
                OrderFragment orderFragment6 = this.host;
                Intrinsics.checkNotNullParameter(orderFragment6, "this$0");
                orderFragment6.placeOrder(6);
                return;
        }
    }
}
