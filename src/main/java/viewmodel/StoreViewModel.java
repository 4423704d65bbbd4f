package viewmodel;

import androidx.lifecycle.ViewModel;

import collection.IntKeyedArray;

import fragment.ViewModelFactory;

public final class StoreViewModel extends ViewModel {
    public static final ViewModelFactory FACTORY = new ViewModelFactory(1);
    /**
     * Keyed by int; it must be empty by the time the ViewModel is cleared, or onCleared throws.
     */
    public final IntKeyedArray store = new IntKeyedArray();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        IntKeyedArray store = this.store;
        int size = store.size;
        // a non-empty store cannot be cleared and fails with a ClassCastException
        if (size > 0) {
            store.values[0].getClass();
            throw new ClassCastException();
        }
        Object[] values = store.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        store.size = 0;
    }
}
