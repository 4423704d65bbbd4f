/*
 * Adapts ViewPropertyAnimatorCompat callbacks in one of two ways, chosen by the constructor used.
 * For a group, start fires the group listener once per run, and end counts finished animators;
 * when the count reaches the animator total it reports completion and clears the group's running
 * flag. For a single view, start makes the view VISIBLE and cancel is remembered. End then applies
 * the stored visibility only if no cancel came.
 */
package animation;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import androidx.core.view.ViewPropertyAnimatorListener;

import android.view.View;

/**
 * Kind 0 reports the progress of a {@link ViewAnimationGroup}; kind 1 shows a view
 * while it animates and applies the target visibility once the animation ends.
 */
public final class ViewAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    /**
     * Kind 0 keeps the ViewAnimationGroup in mode; kind 1 keeps the View in mode and
     * the target visibility in value.
     */
    public final int kind;
    public final Object mode;
    public boolean cancelled;
    public int value;

    public ViewAnimationListener(ViewAnimationGroup group) {
        this.kind = 0;
        this.mode = group;
        this.cancelled = false;
        this.value = 0;
    }

    public ViewAnimationListener(View view, int visibility) {
        this.kind = 1;
        this.mode = view;
        this.value = visibility;
        this.cancelled = false;
    }

    @Override // anim.AnimatorListenerBase
    public final void onAnimationEnd(View v) {
        switch (this.kind) {
            case 0:
                // Counts finished animators. With three animators, the third end makes the count
                // 3, which equals the size and completes the run.
                int count = ++this.value;
                ViewAnimationGroup group = (ViewAnimationGroup) this.mode;
                if (count == group.animators.size()) {
                    ViewPropertyAnimatorListener listener = group.listener;
                    if (listener != null) {
                        listener.onAnimationEnd(null);
                    }
                    // Resetting the counter and the started flag lets the same adapter serve the
                    // next start of the group.
                    this.value = 0;
                    this.cancelled = false;
                    group.running = false;
                    break;
                }
                break;
            default:
                if (!this.cancelled) {
                    View view = (View) this.mode;
                    view.setVisibility(this.value);
                }
                break;
        }
    }

    @Override // anim.AnimatorListenerBase
    public void onAnimationCancel(View v) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // This stops onAnimationEnd from applying the target visibility after a cancel.
                this.cancelled = true;
                break;
        }
    }

    @Override // anim.AnimatorListenerBase
    public final void onAnimationStart(View v) {
        switch (this.kind) {
            case 0:
                // For the group kind, cancelled acts as a started flag, so only the first
                // animator's start reaches the group listener. It is cleared when the run
                // completes.
                if (!this.cancelled) {
                    this.cancelled = true;
                    ViewPropertyAnimatorListener listener = ((ViewAnimationGroup) this.mode).listener;
                    if (listener != null) {
                        listener.onAnimationStart(null);
                        break;
                    }
                }
                break;
            default:
                View view = (View) this.mode;
                view.setVisibility(0);
                break;
        }
    }
}
