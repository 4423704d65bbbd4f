/*
 * Forwards a click to OrderFragment2.sendOrder. It sends 1 when the stored index is 0 and 2 for
 * any other index, negative or larger. The clicked view is not read.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PanelToggleListener implements View.OnClickListener {
    public final int index;
    public final OrderFragment2 owner;

    public PanelToggleListener(OrderFragment2 orderFragment2, int i) {
        this.index = i;
        this.owner = orderFragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                OrderFragment2 fragment = this.owner;
                // Throws before sending if the owner fragment is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendOrder(1);
                return;
            }
            default: {
                OrderFragment2 fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.sendOrder(2);
                return;
            }
        }
    }
}
