package animation;

import anim.AnimatorListenerBase;

import animator.ViewAnimator;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationGroup {
    public final ViewAnimationListener listenerAdapter = new ViewAnimationListener(this);
    public BaseInterpolator interpolator;
    public AnimatorListenerBase listener;
    public boolean running;
    /**
     * -1 means no group duration, so each animator keeps its own.
     */
    public long duration = -1;
    public final ArrayList animators = new ArrayList();

    /**
     * Does nothing unless start ran; afterwards start can run again.
     */
    public final void cancel() {
        if (!this.running) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((ViewAnimator) it.next()).cancel();
        }
        this.running = false;
    }

    public final void start() {
        if (this.running) {
            return;
        }
        for (ViewAnimator animator : (ArrayList<ViewAnimator>) this.animators) {
            long dur = this.duration;
            if (dur >= 0) {
                animator.setDuration(dur);
            }
            BaseInterpolator interp = this.interpolator;
            if (interp != null) {
                // The view may be gone, so such animators are skipped.
                View view = (View) animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interp);
                }
            }
            // The shared adapter counts ends across all animators, so the group listener fires
            // once per run.
            if (this.listener != null) {
                animator.setListener(this.listenerAdapter);
            }
            View view = (View) animator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        this.running = true;
    }
}
