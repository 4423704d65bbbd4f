/*
 * Forwards a button click to LayerOrderFragment.placeLayerOrder with a level fixed when the
 * listener is built. One class can therefore serve several buttons, each built with its own
 * selector. The listener keeps no state beyond the selector and the host, and the host fragment
 * does the actual work.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LevelClickListener implements View.OnClickListener {
    // selects level type + 1 (values above 2 select level 4)
    public final int type;
    public final LayerOrderFragment host;

    public LevelClickListener(LayerOrderFragment layerOrderFragment, int i) {
        this.type = i;
        this.host = layerOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LayerOrderFragment layerOrderFragment = this.host;
                // Throws NullPointerException if the listener was built with a null host, so
                // placeLayerOrder is never reached in that case.
                Intrinsics.checkNotNullParameter(layerOrderFragment, "this$0");
                layerOrderFragment.placeLayerOrder(1);
                return;
            case 1:
                LayerOrderFragment layerOrderFragment2 = this.host;
                Intrinsics.checkNotNullParameter(layerOrderFragment2, "this$0");
                layerOrderFragment2.placeLayerOrder(2);
                return;
            case 2:
                LayerOrderFragment layerOrderFragment3 = this.host;
                Intrinsics.checkNotNullParameter(layerOrderFragment3, "this$0");
                layerOrderFragment3.placeLayerOrder(3);
                return;
            // Negative selectors also land here, so a type of -1 selects level 4, the same as 3 or
            // 7 do.
            default:
                LayerOrderFragment layerOrderFragment4 = this.host;
                Intrinsics.checkNotNullParameter(layerOrderFragment4, "this$0");
                layerOrderFragment4.placeLayerOrder(4);
                return;
        }
    }
}
