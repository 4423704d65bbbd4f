/*
 * Handles text changes for two kinds of target chosen by index. Indexes 0 and 1 treat target as a
 * CommFragment and rewrite its summary labels from its input fields and radio buttons, while any
 * other index treats target as a SearchView and toggles its go and voice buttons. The three
 * TextWatcher callbacks each dispatch on index to a per-mode method. Only the onTextChanged
 * variants do work; the before and after variants are empty. A target of the wrong type for its
 * index fails with ClassCastException on the first text change.
 */
package app.fragments;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.textfield.TextInputEditText;

public final class InputTextWatcher implements TextWatcher {

    /**
     * Mode selector: 0 updates the condition label, 1 updates the action label, and anything else
     * handles a search view.
     */
    public final int index;
      /**
       * Held as Object so one class can serve both target kinds; its runtime type must match
       * index, since each handler casts it.
       */
      public final Object target;



    public InputTextWatcher(int index, Object  obj) {
        this.index = index;
        this.target = obj;
    }


    private final void afterTextChangedCT(Editable editable) {
    }

    private final void beforeTextChangedCT(CharSequence charSequence, int i,
            int i2, int i3) {
    }

    /**
     * Rebuilds the condition label from edtComm1's current text rather than from the passed
     * charSequence, so "15" gives "If Price Moves 15 Pips Profit". The action label is only set
     * when radioOption1 is checked and is otherwise left as it was. An unset view throws
     * UninitializedPropertyAccessException, and its message is the given string, not the Java
     * field name.
     */
    private final void onTextChangedCT(CharSequence charSequence, int i, int i2,
            int i3) {

        CommFragment commFragment = (CommFragment) target;
        TextView textView = commFragment.commLabel1;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textCommCondition");
            throw null;
        }
        StringBuilder sb = new StringBuilder("If Price Moves ");
        TextInputEditText inputField = commFragment.edtComm1;
        if (inputField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtComm1");
            throw null;
        }
        sb.append((Object) inputField.getText());
        sb.append(" Pips Profit");
        textView.setText(sb.toString());
        CompoundButton radioButton = commFragment.radioOption1;
        if (radioButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radioCommBE");
            throw null;
        }
        if (radioButton.isChecked()) {
            TextView textView2 = commFragment.commLabel2;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textCommAction");
                throw null;
            }
            textView2.setText("Move SL to BE");
        }
    }

    private final void afterTextChangedRFC(Editable editable) {
    }

    private final void beforeTextChangedRFC(CharSequence charSequence, int i,
            int i2, int i3) {
    }

    /**
     * Updates only the action label, from edtComm2: with radioOption2 checked, "10" gives "Lock 10
     * Pips Profit", and with radioOption3 checked it gives "Close  10% Of Position". Both checks
     * run in sequence, so if both buttons were checked the second text would overwrite the first;
     * if neither is checked nothing changes.
     */
    private final void onTextChangedRFC(CharSequence charSequence, int i, int i2,
            int i3) {
        CommFragment commFragment = (CommFragment) target;
        CompoundButton radioButton = commFragment.radioOption2;
        if (radioButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radioCommBEPlus");
            throw null;
        }
        if (radioButton.isChecked()) {
            TextView textView = commFragment.commLabel2;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textCommAction");
                throw null;
            }
            StringBuilder sb = new StringBuilder("Lock ");
            TextInputEditText inputField = commFragment.edtComm2;
            if (inputField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtComm2");
                throw null;
            }
            sb.append((Object) inputField.getText());
            sb.append(" Pips Profit");
            textView.setText(sb.toString());
        }
        CompoundButton radioButton2 = commFragment.radioOption3;
        if (radioButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("radioCommClose");
            throw null;
        }
        if (radioButton2.isChecked()) {
            TextView textView2 = commFragment.commLabel2;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textCommAction");
                throw null;
            }
            StringBuilder sb2 = new StringBuilder("Close  ");
            TextInputEditText inputField2 = commFragment.edtComm2;
            if (inputField2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("edtComm2");
                throw null;
            }
            sb2.append((Object) inputField2.getText());
            sb2.append("% Of Position");
            textView2.setText(sb2.toString());
        }
    }

    private final void afterTextChangedDHF(Editable editable) {
    }

    private final void beforeTextChangedDHF(CharSequence charSequence, int i,
            int i2, int i3) {
    }

    /**
     * Shows the voice button only when the search view is expanded and its query is empty, and
     * hides the go button in that case. In every other case the voice button is hidden and the go
     * button is left untouched (8 is View.GONE, 0 is View.VISIBLE). The query is read from the
     * view itself, not from charSequence.
     */
    private final void onTextChangedDHF(CharSequence charSequence, int i, int i2,
            int i3) {
        SearchView searchView = (SearchView) target;

        CharSequence text = searchView.getQuery();
        boolean isEmpty = TextUtils.isEmpty(text);
        int i4 = 8;
        if (!searchView.isIconified() && isEmpty) {
            searchView.findViewById(androidx.appcompat.R.id.search_go_btn).setVisibility(8);
            i4 = 0;
        }
        searchView.findViewById(androidx.appcompat.R.id.search_voice_btn).setVisibility(i4);
        charSequence.toString();
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // All three callbacks dispatch the same way, so index 2, or any value other than 0 and 1,
        // selects the search view mode.
        switch (index) {
            case 0:
                afterTextChangedCT(editable);
                return;
            case 1:
                afterTextChangedRFC(editable);
                return;
            default:
                afterTextChangedDHF(editable);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2,
            int i3) {
        switch (index) {
            case 0:
                beforeTextChangedCT(charSequence, i, i2, i3);
                return;
          case 1:
                beforeTextChangedRFC(charSequence, i, i2, i3);
                return;
            default:
                beforeTextChangedDHF(charSequence, i, i2, i3);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2,
            int i3) {
        switch (index) {
            case 0:
                onTextChangedCT(charSequence, i, i2, i3);
                return;
          case 1:
                onTextChangedRFC(charSequence, i, i2, i3);
                return;
            default:
                onTextChangedDHF(charSequence, i, i2, i3);
                return;
        }
    }
}
