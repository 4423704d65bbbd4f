/*
 * Abstract ConstraintLayout base whose protected constructor takes the context and attribute set
 * used when a view is inflated.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout {
    /**
     * Set once in the static block, always to 0.
     */
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        // Hands the context and attributes on to ConstraintLayout.
        super(context, attrs);
    }
}
