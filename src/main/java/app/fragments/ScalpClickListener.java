/*
 * Handles the cancel and save buttons of ScalpSettingsFragment using that fragment's four inputs
 * and its context. Save validates lot size, stop loss, take profit and order distance in that
 * order. The first failing field gets a short toast and focus, and nothing is written. When all
 * pass, each value is stored under its key in "PelroLiaPrefs" and the dialog is dismissed. The
 * host's onCreate and onViewCreated must have run, since the context and inputs are set there.
 */
package app.fragments;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScalpClickListener implements View.OnClickListener {
    // 0 = cancel button, any other value = save button
    public final int type;
    /**
     * Fragment whose inputs, context and dismiss() are used at click time. A null host makes
     * onClick throw NullPointerException at the checkNotNullParameter call.
     */
    public final ScalpSettingsFragment host;

    public ScalpClickListener(ScalpSettingsFragment scalpSettingsFragment, int i) {
        this.type = i;
        this.host = scalpSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ScalpSettingsFragment scalpSettingsFragment = this.host;
                Intrinsics.checkNotNullParameter(scalpSettingsFragment, "this$0");
                // Cancel closes the dialog without reading the inputs, so unsaved edits are
                // dropped.
                scalpSettingsFragment.dismiss();
                return;
            default:
                ScalpSettingsFragment scalpSettingsFragment2 = this.host;
                Intrinsics.checkNotNullParameter(scalpSettingsFragment2, "this$0");
                // The four inputs are read before any check. A field not yet bound by
                // onViewCreated throws UninitializedPropertyAccessException naming its view id.
                EditText editText = scalpSettingsFragment2.lotSizeInput;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtScalpLotSize");
                    throw null;
                }
                String obj = editText.getText().toString();
                EditText editText2 = scalpSettingsFragment2.slInput;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtScalpSL");
                    throw null;
                }
                String obj2 = editText2.getText().toString();
                EditText editText3 = scalpSettingsFragment2.tpInput;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtScalpTP");
                    throw null;
                }
                String obj3 = editText3.getText().toString();
                EditText editText4 = scalpSettingsFragment2.orderDistInput;
                if (editText4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtScalpOrderDist");
                    throw null;
                }
                String obj4 = editText4.getText().toString();
                // Lot size must parse as a double and not be exactly zero: "0.05" passes, while
                // "0", "" and "abc" show "Enter Lot Size". Duration 0 is Toast.LENGTH_SHORT.
                if (obj.length() == 0 || StringsKt.toDoubleOrNull(obj) == null || Double.parseDouble(obj) == 0.0d) {
                    Context context = scalpSettingsFragment2.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Toast.makeText(context, "Enter Lot Size", 0).show();
                    EditText editText5 = scalpSettingsFragment2.lotSizeInput;
                    if (editText5 != null) {
                        editText5.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtScalpLotSize");
                        throw null;
                    }
                } else if (obj2.length() == 0 || StringsKt.toIntOrNull(obj2) == null) {
                    Context context2 = scalpSettingsFragment2.context;
                    if (context2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Toast.makeText(context2, "Enter Stop Loss Pips", 0).show();
                    EditText editText6 = scalpSettingsFragment2.slInput;
                    if (editText6 != null) {
                        editText6.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtScalpSL");
                        throw null;
                    }
                } else if (obj3.length() == 0 || StringsKt.toIntOrNull(obj3) == null) {
                    Context context3 = scalpSettingsFragment2.context;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Toast.makeText(context3, "Enter Take Profit Pips", 0).show();
                    EditText editText7 = scalpSettingsFragment2.tpInput;
                    if (editText7 != null) {
                        editText7.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtScalpTP");
                        throw null;
                    }
                } else if (obj4.length() == 0 || StringsKt.toIntOrNull(obj4) == null || Integer.parseInt(obj4) == 0) {
                    Context context4 = scalpSettingsFragment2.context;
                    if (context4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Toast.makeText(context4, "Enter Order Distance", 0).show();
                    EditText editText8 = scalpSettingsFragment2.orderDistInput;
                    if (editText8 != null) {
                        editText8.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtScalpOrderDist");
                        throw null;
                    }
                } else {
                    // All four fields passed, so the parses below run on text the checks accepted.
                    // Mode 0 is Context.MODE_PRIVATE, and each value goes through its own
                    // edit().apply().
                    Context context5 = scalpSettingsFragment2.context;
                    if (context5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // ScalpSettingsFragment reads this key with getFloat, so it must stay a float
                    // key; any other type there would make that read throw ClassCastException.
                    float parseFloat = Float.parseFloat(obj);
                    context5.getSharedPreferences("PelroLiaPrefs", 0).edit()
                            .putFloat("inp_scalp_lot_size", parseFloat).apply();
                    Context context6 = scalpSettingsFragment2.context;
                    if (context6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Stop loss, take profit and order distance are stored as ints under the same
                    // keys the fragment passes to RestApi.getInputDefault; for example, "15" is
                    // stored as 15.
                    int parseInt = Integer.parseInt(obj2);
                    context6.getSharedPreferences("PelroLiaPrefs", 0).edit()
                            .putInt("inp_scalp_stop_loss", parseInt).apply();
                    Context context7 = scalpSettingsFragment2.context;
                    if (context7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    int parseInt2 = Integer.parseInt(obj3);
                    context7.getSharedPreferences("PelroLiaPrefs", 0).edit()
                            .putInt("inp_scalp_take_profit", parseInt2).apply();
                    Context context8 = scalpSettingsFragment2.context;
                    if (context8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    int parseInt3 = Integer.parseInt(obj4);
                    context8.getSharedPreferences("PelroLiaPrefs", 0).edit()
                            .putInt("inp_scalp_order_distance", parseInt3).apply();
                    // The dialog closes only after all four writes are issued; every failed check
                    // above returns earlier and leaves it open.
                    scalpSettingsFragment2.dismiss();
                    return;
                }
        }
    }
}
