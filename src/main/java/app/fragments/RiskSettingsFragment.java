/*
 * Builds the risk settings dialog. onCreate caches the context, onCreateView inflates the layout,
 * and onViewCreated binds the six inputs and two buttons, fills the inputs and attaches
 * RiskClickListener instances. That listener reads these public fields directly on save, so
 * renaming or reassigning them changes its behaviour. onViewCreated depends on onCreate having set
 * the context first.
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
 * Dialog that edits the six risk defaults stored in "PelroLiaPrefs". It fills the inputs from
 * stored values and wires the cancel and save buttons.
 */
public final class RiskSettingsFragment extends BaseFragment {
    /**
     * Set in onCreate from requireContext() and unset until then. Every read checks it and throws
     * UninitializedPropertyAccessException while it is unset.
     */
    public Context context;
    /**
     * The inputs and buttons stay null until onViewCreated binds them; RiskClickListener reads the
     * inputs when the user saves.
     */
    public EditText currencyInput;
    public EditText percentInput;
    public EditText lotSizeInput;
    public EditText rewardRatioInput;
    public EditText orderDistInput;
    public EditText slDistInput;
    public MaterialButton cancelButton;
    public MaterialButton saveButton;

    /**
     * Wraps a string in a new Editable for setText; onViewCreated uses it for all six inputs.
     */
    public static Editable toEditable(String str) {
        Editable newEditable = Editable.Factory.getInstance().newEditable(str);
        Intrinsics.checkNotNullExpressionValue(newEditable, "newEditable(...)");
        return newEditable;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves the inflated view unattached to viewGroup, so the caller adds it.
        return layoutInflater.inflate(2131427394, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup is checked straight away. A layout lacking one of these ids fails here with
        // NullPointerException, and a view of the wrong type fails at the cast, rather than later
        // at click time.
        View findViewById = view.findViewById(R.id.edtRiskCurrency);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.currencyInput = (EditText) findViewById;
        View findViewById2 = view.findViewById(R.id.edtRiskPercent);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.percentInput = (EditText) findViewById2;
        View findViewById3 = view.findViewById(R.id.edtRiskLotSize);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.lotSizeInput = (EditText) findViewById3;
        View findViewById4 = view.findViewById(R.id.edtRiskRewardRatio);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.rewardRatioInput = (EditText) findViewById4;
        View findViewById5 = view.findViewById(R.id.edtRiskOrderDist);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.orderDistInput = (EditText) findViewById5;
        View findViewById6 = view.findViewById(R.id.edtRiskSLDist);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.slDistInput = (EditText) findViewById6;
        View findViewById7 = view.findViewById(R.id.btnCancel);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.cancelButton = (MaterialButton) findViewById7;
        View findViewById8 = view.findViewById(R.id.btnSave);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.saveButton = (MaterialButton) findViewById8;
        // The stored values can only be read once onCreate has cached the context; without it, the
        // throw happens here.
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Int values are read through RestApi.getInputDefault; float values are read directly with
        // their own defaults.
        String valueOf = String.valueOf(RestApi.getInputDefault(context, "inp_risk_currency"));
        Context context2 = this.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences = context2.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        // With nothing stored, the percent shows "1.0" and the lot size "0.01", which are
        // String.valueOf of 1.0f and 0.01f. getFloat throws ClassCastException if either key holds
        // a non-float.
        String valueOf2 = String.valueOf(sharedPreferences.getFloat("inp_risk_percent", 1.0f));
        Context context3 = this.context;
        if (context3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        SharedPreferences sharedPreferences2 = context3.getSharedPreferences("PelroLiaPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
        String valueOf3 = String.valueOf(sharedPreferences2.getFloat("inp_risk_lot_size", 0.01f));
        Context context4 = this.context;
        if (context4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String valueOf4 = String.valueOf(RestApi.getInputDefault(context4, "inp_risk_reward_ratio"));
        Context context5 = this.context;
        if (context5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String valueOf5 = String.valueOf(RestApi.getInputDefault(context5, "inp_risk_order_distance"));
        Context context6 = this.context;
        if (context6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String valueOf6 = String.valueOf(RestApi.getInputDefault(context6, "inp_risk_sl_distance"));
        EditText editText = this.currencyInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtRiskCurrency");
            throw null;
        }
        // Values are shown as plain text, so a saved currency of 250 appears as "250". Saving
        // again without edits passes RiskClickListener's checks and stores the same number.
        editText.setText(toEditable(valueOf));
        EditText editText2 = this.percentInput;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtRiskPercent");
            throw null;
        }
        editText2.setText(toEditable(valueOf2));
        EditText editText3 = this.lotSizeInput;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtRiskLotSize");
            throw null;
        }
        editText3.setText(toEditable(valueOf3));
        EditText editText4 = this.rewardRatioInput;
        if (editText4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtRiskRewardRatio");
            throw null;
        }
        editText4.setText(toEditable(valueOf4));
        EditText editText5 = this.orderDistInput;
        if (editText5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtRiskOrderDist");
            throw null;
        }
        editText5.setText(toEditable(valueOf5));
        EditText editText6 = this.slDistInput;
        if (editText6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edtRiskSLDist");
            throw null;
        }
        editText6.setText(toEditable(valueOf6));
        MaterialButton materialButton = this.cancelButton;
        if (materialButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnCancel");
            throw null;
        }
        // Selector 0 makes the listener dismiss the dialog. Selector 1, like any non-zero value,
        // makes it validate and save.
        materialButton.setOnClickListener(new RiskClickListener(this, 0));
        MaterialButton materialButton2 = this.saveButton;
        if (materialButton2 != null) {
            materialButton2.setOnClickListener(new RiskClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        retainInstance();
        // requireContext() throws if the fragment has no context yet, so the field is never left
        // holding null after this line.
        this.context = requireContext();
    }
}
