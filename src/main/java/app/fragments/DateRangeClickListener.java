/*
 * Routes a click to one of twelve sendVolumeOrder calls on the owning VolumeOrderFragment, chosen
 * by the index fixed at construction. The first two arguments are literal numbers and the third is
 * the fragment's buyType or sellType field. That field is read at click time, so a later change to
 * it affects listeners already attached. Across indexes 0 to 10 and the default branch, each
 * combination of first argument 0, 1 or 2, second argument 0 or 1, and buy or sell type occurs
 * exactly once.
 */
package app.fragments;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 10 have their own case, and every other value, including
     * 11 and negatives, takes the default.
     */
    public final int index;
    /**
     * Fragment whose send method and type fields are used; a null owner is only detected on click,
     * when checkNotNullParameter throws before anything is sent.
     */
    public final VolumeOrderFragment owner;

    public DateRangeClickListener(VolumeOrderFragment volumeOrderFragment, int i) {
        this.index = i;
        this.owner = volumeOrderFragment;
    }

    @Override
    public final void onClick(View view) {
        // Example: index 3 sends (2, 0, buyType) and index 4 sends the same pair with sellType,
        // but the buy and sell variants of a pair do not always sit side by side, as (0, 1) uses
        // index 0 for buy and index 5 for sell.
        switch (this.index) {
            case 0:
                VolumeOrderFragment volumeOrderFragment = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment, "this$0");
                volumeOrderFragment.sendVolumeOrder(0, 1, volumeOrderFragment.buyType);
                return;
            case 1:
                VolumeOrderFragment volumeOrderFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment2, "this$0");
                volumeOrderFragment2.sendVolumeOrder(2, 1, volumeOrderFragment2.buyType);
                return;
            case 2:
                VolumeOrderFragment volumeOrderFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment3, "this$0");
                volumeOrderFragment3.sendVolumeOrder(2, 1, volumeOrderFragment3.sellType);
                return;
            case 3:
                VolumeOrderFragment volumeOrderFragment4 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment4, "this$0");
                volumeOrderFragment4.sendVolumeOrder(2, 0, volumeOrderFragment4.buyType);
                return;
            case 4:
                VolumeOrderFragment volumeOrderFragment5 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment5, "this$0");
                volumeOrderFragment5.sendVolumeOrder(2, 0, volumeOrderFragment5.sellType);
                return;
            case 5:
                VolumeOrderFragment volumeOrderFragment6 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment6, "this$0");
                volumeOrderFragment6.sendVolumeOrder(0, 1, volumeOrderFragment6.sellType);
                return;
            case 6:
                VolumeOrderFragment volumeOrderFragment7 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment7, "this$0");
                volumeOrderFragment7.sendVolumeOrder(0, 0, volumeOrderFragment7.buyType);
                return;
            case 7:
                VolumeOrderFragment volumeOrderFragment8 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment8, "this$0");
                volumeOrderFragment8.sendVolumeOrder(0, 0, volumeOrderFragment8.sellType);
                return;
            case 8:
                VolumeOrderFragment volumeOrderFragment9 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment9, "this$0");
                volumeOrderFragment9.sendVolumeOrder(1, 1, volumeOrderFragment9.buyType);
                return;
            case 9:
                VolumeOrderFragment volumeOrderFragment10 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment10, "this$0");
                volumeOrderFragment10.sendVolumeOrder(1, 1, volumeOrderFragment10.sellType);
                return;
            case 10:
                VolumeOrderFragment volumeOrderFragment11 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment11, "this$0");
                volumeOrderFragment11.sendVolumeOrder(1, 0, volumeOrderFragment11.buyType);
                return;
            // Reached by index 11 and by any other value outside 0 to 10, sending (1, 0,
            // sellType).
            default:
                VolumeOrderFragment volumeOrderFragment12 = this.owner;
                Intrinsics.checkNotNullParameter(volumeOrderFragment12, "this$0");
                volumeOrderFragment12.sendVolumeOrder(1, 0, volumeOrderFragment12.sellType);
                return;
        }
    }
}
