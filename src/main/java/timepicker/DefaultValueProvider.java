package timepicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless no-argument function that always returns Unit.INSTANCE; use the shared INSTANCE.
 */
public final class DefaultValueProvider extends Lambda implements Function0 {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider(0);

    @Override // functions.NoArgFunction
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public DefaultValueProvider(int arity) {
        super(arity);
    }
}
