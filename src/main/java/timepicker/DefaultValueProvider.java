package timepicker;

import defaults.DefaultValues;

import functions.NoArgFunction;

import runtime.FunctionBase;

/**
 * Stateless no-argument function that always returns DefaultValues.VALUE; use the shared INSTANCE.
 */
public final class DefaultValueProvider extends FunctionBase implements NoArgFunction {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider(0);

    @Override // functions.NoArgFunction
    public final Object invoke() {
        return DefaultValues.VALUE;
    }

    public DefaultValueProvider(int arity) {
        super(arity);
    }
}
