package app.widget;

import support.LayoutContract;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
    public static final int defaultMode;

    static {
        // The default mode is always 0.
        defaultMode = 0;
    }

    protected BaseConstraintLayout() {
        // Passes null for both constructor arguments.
        super(null, null);
    }
}
