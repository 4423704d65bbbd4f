package timepicker;

import functions.OrderClickListener;

import runtime.FunctionBase;

/**
 * Default time listener; it ignores hour, minute and second, so confirming changes nothing.
 */
public final class NoOpTimeListener extends FunctionBase implements OrderClickListener {
    public static final NoOpTimeListener INSTANCE = new NoOpTimeListener(3);

    @Override // functions.OrderClickListener
    public final void invoke(Integer hour, Integer minute, Integer second) {
    }

    public NoOpTimeListener(int arity) {
        super(arity);
    }
}
