/*
 * ViewModel holding an int-keyed SparseArrayCompat whose entries are dropped when the ViewModel is
 * cleared. FACTORY is a NewInstanceFactory that builds it through the no-argument constructor.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import androidx.collection.SparseArrayCompat;

import androidx.lifecycle.ViewModelProvider;

public final class StoreViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.NewInstanceFactory();
    /**
     * Keyed by int; onCleared releases every entry.
     */
    public final SparseArrayCompat store = new SparseArrayCompat();

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        SparseArrayCompat store = this.store;
        store.clear();
    }
}
