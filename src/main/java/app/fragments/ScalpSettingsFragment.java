/*
 * Builds the scalp settings dialog in three steps. onCreate caches the context, onCreateView
 * inflates the layout, and onViewCreated binds four inputs and two buttons, fills the inputs with
 * saved or default values and installs the listeners. The fields are public because
 * ScalpClickListener reads the inputs and context on save and calls dismiss() on this fragment.
 * onViewCreated relies on onCreate having set the context first.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

import fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.pelrolia.api.RestApi;
import com.galvevel.keys.R;

/**
 * Dialog that edits the four scalp defaults in "PelroLiaPrefs", shares its button wiring with
 * ScalpClickListener, and reads back the same keys that listener writes.
 */
public final class ScalpSettingsFragment extends BaseFragment {
    /**
     * Set in onCreate. Every later read throws UninitializedPropertyAccessException if it is still
     * unset.
     */
    public Context context;
    /**
     * The inputs and buttons are null until onViewCreated binds them; a save click before that
     * would throw in ScalpClickListener.
     */
    public EditText lotSizeInput;
    public EditText slInput;
    public EditText tpInput;
    public EditText orderDistInput;
    public MaterialButton cancelButton;
    public MaterialButton saveButton;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves the inflated view unattached to viewGroup.
        return layoutInflater.inflate(2131427395, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup is null-checked at once, so a layout lacking one of these ids fails here
        // with NullPointerException rather than at click time.
        View findViewById = view.findViewById(R.id.edtScalpLotSize);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.lotSizeInput = (EditText) findViewById;
        View findViewById2 = view.findViewById(R.id.edtScalpSL);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.slInput = (EditText) findViewById2;
        View findViewById3 = view.findViewById(R.id.edtScalpTP);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.tpInput = (EditText) findViewById3;
        View findViewById4 = view.findViewById(R.id.edtScalpOrderDist);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.orderDistInput = (EditText) findViewById4;
        View findViewById5 = view.findViewById(R.id.btnCancel);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.cancelButton = (MaterialButton) findViewById5;
        View findViewById6 = view.findViewById(R.id.btnSave);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.saveButton = (MaterialButton) findViewById6;
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // getFloat below throws ClassCastException if the lot size key holds a non-float, so
        // anything writing that key must keep it a float, as ScalpClickListener does.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // When nothing is stored yet, lot size shows 0.01; the int fields show whatever
        // RestApi.getInputDefault returns.
        String valueOf = String.valueOf(sharedPreferences.getFloat("inp_scalp_lot_size", 0.01f));
        Context context2 = this.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String valueOf2 = String.valueOf(RestApi.getInputDefault(context2, "inp_scalp_stop_loss"));
        Context context3 = this.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String valueOf3 = String.valueOf(RestApi.getInputDefault(context3, "inp_scalp_take_profit"));
        Context context4 = this.context;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String valueOf4 = String.valueOf(RestApi.getInputDefault(context4, "inp_scalp_order_distance"));
        EditText editText = this.lotSizeInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtScalpLotSize");
            throw null;
        }
        // Each string is wrapped in a new Editable. RiskSettingsFragment does the same through its
        // toEditable helper.
        Editable newEditable = Editable.Factory.getInstance().newEditable(valueOf);
        Intrinsics.checkNotNullExpressionValue(newEditable, "newEditable(...)");
        editText.setText(newEditable);
        // Take profit is filled before stop loss. The order has no effect, since each input gets
        // its own value: valueOf3 is take profit and valueOf2 is stop loss.
        EditText editText2 = this.tpInput;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtScalpTP");
            throw null;
        }
        Editable newEditable2 = Editable.Factory.getInstance().newEditable(valueOf3);
        Intrinsics.checkNotNullExpressionValue(newEditable2, "newEditable(...)");
        editText2.setText(newEditable2);
        EditText editText3 = this.slInput;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtScalpSL");
            throw null;
        }
        Editable newEditable3 = Editable.Factory.getInstance().newEditable(valueOf2);
        Intrinsics.checkNotNullExpressionValue(newEditable3, "newEditable(...)");
        editText3.setText(newEditable3);
        EditText editText4 = this.orderDistInput;
        if (editText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtScalpOrderDist");
            throw null;
        }
        Editable newEditable4 = Editable.Factory.getInstance().newEditable(valueOf4);
        Intrinsics.checkNotNullExpressionValue(newEditable4, "newEditable(...)");
        editText4.setText(newEditable4);
        MaterialButton materialButton = this.cancelButton;
        if (materialButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCancel");
            throw null;
        }
        // Selector 0 dismisses the dialog; selector 1 validates and saves.
        materialButton.setOnClickListener(new ScalpClickListener(this, 0));
        MaterialButton materialButton2 = this.saveButton;
        if (materialButton2 != null) {
            materialButton2.setOnClickListener(new ScalpClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        retainInstance();
        // requireContext() throws when no context is attached, so the field is set once this line
        // returns.
        this.context = requireContext();
    }
}
