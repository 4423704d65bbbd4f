package app.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout {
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
