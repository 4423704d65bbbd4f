package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the panel's dialogs, which are shown with show(fm, tag); it hands the framework's view
 * callbacks on to the short forms the dialogs override.
 */
public abstract class BaseFragment extends DialogFragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /** Keeps this instance across configuration changes. */
    public final void retainInstance() {
        setRetainInstance(true);
    }
}
