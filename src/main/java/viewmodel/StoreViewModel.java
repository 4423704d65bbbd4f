package viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;

import androidx.lifecycle.ViewModelProvider;

public final class StoreViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.NewInstanceFactory();
    /**
     * Keyed by int; it must be empty by the time the ViewModel is cleared, or onCleared throws.
     */
    public final SparseArrayCompat store = new SparseArrayCompat();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        SparseArrayCompat store = this.store;
        int size = store.size();
        // a non-empty store cannot be cleared and fails with a ClassCastException
        if (size > 0) {
            store.valueAt(0).getClass();
            throw new ClassCastException();
        }
        store.clear();
    }
}
