/*
 * Runs a list of ViewPropertyAnimatorCompat animators as one unit. start pushes the shared
 * duration, interpolator and one counting listener onto each animator and starts it, and cancel
 * stops them all. The running flag blocks a second start until the listener sees every animator
 * end or cancel is called.
 */
package animation;

import androidx.core.view.ViewPropertyAnimatorListener;

import androidx.core.view.ViewPropertyAnimatorCompat;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationGroup {
    public final ViewAnimationListener listenerAdapter = new ViewAnimationListener(this);
    public BaseInterpolator interpolator;
    public ViewPropertyAnimatorListener listener;
    public boolean running;
    /**
     * A negative value means start leaves each animator's own duration untouched.
     */
    public long duration = -1;
    public final ArrayList animators = new ArrayList();

    public final void cancel() {
        if (!this.running) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((ViewPropertyAnimatorCompat) it.next()).cancel();
        }
        this.running = false;
    }

    public final void start() {
        if (this.running) {
            return;
        }
        for (ViewPropertyAnimatorCompat animator : (ArrayList<ViewPropertyAnimatorCompat>) this.animators) {
            long dur = this.duration;
            if (dur >= 0) {
                animator.setDuration(dur);
            }
            BaseInterpolator interp = this.interpolator;
            if (interp != null) {
                animator.setInterpolator(interp);
            }
            // The adapter is attached only when a group listener exists, because its job is to
            // forward start and end to that listener.
            if (this.listener != null) {
                animator.setListener(this.listenerAdapter);
            }
            animator.start();
        }
        this.running = true;
    }
}
