/*
 * Handles the cancel and save buttons of RiskSettingsFragment and reads that fragment's six
 * EditText fields directly. Save checks the fields in a fixed order: currency, percent, lot size,
 * reward ratio, order distance, SL distance. At the first bad field it shows a short toast, moves
 * focus there and returns without writing anything. Only when all six pass are the values parsed,
 * stored in "PelroLiaPrefs" and the dialog dismissed. The fragment's onCreate and onViewCreated
 * must have run first, because they set the context and the inputs that this handler reads.
 */
package app.fragments;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RiskClickListener implements View.OnClickListener {
    // 0 = cancel button, any other value = save button
    public final int type;
    /**
     * Fragment whose inputs, context and dismiss() the handler uses at click time; every value is
     * read from it when the click happens, not copied when the listener is built.
     */
    public final RiskSettingsFragment host;

    public RiskClickListener(RiskSettingsFragment riskSettingsFragment, int i) {
        this.type = i;
        this.host = riskSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RiskSettingsFragment riskSettingsFragment = this.host;
                // Cancel closes the dialog without reading any field, so edits made since the
                // dialog opened are not stored.
                Intrinsics.checkNotNullParameter(riskSettingsFragment, "this$0");
                riskSettingsFragment.dismiss();
                return;
            default:
                RiskSettingsFragment riskSettingsFragment2 = this.host;
                Intrinsics.checkNotNullParameter(riskSettingsFragment2, "this$0");
                // All six inputs are read into strings before any check. A field that
                // onViewCreated has not yet assigned throws UninitializedPropertyAccessException
                // naming its view id.
                EditText editText = riskSettingsFragment2.currencyInput;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtRiskCurrency");
                    throw null;
                }
                String obj = editText.getText().toString();
                EditText editText2 = riskSettingsFragment2.percentInput;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtRiskPercent");
                    throw null;
                }
                String obj2 = editText2.getText().toString();
                EditText editText3 = riskSettingsFragment2.lotSizeInput;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtRiskLotSize");
                    throw null;
                }
                String obj3 = editText3.getText().toString();
                EditText editText4 = riskSettingsFragment2.rewardRatioInput;
                if (editText4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtRiskRewardRatio");
                    throw null;
                }
                String obj4 = editText4.getText().toString();
                EditText editText5 = riskSettingsFragment2.orderDistInput;
                if (editText5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtRiskOrderDist");
                    throw null;
                }
                String obj5 = editText5.getText().toString();
                EditText editText6 = riskSettingsFragment2.slDistInput;
                if (editText6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtRiskSLDist");
                    throw null;
                }
                String obj6 = editText6.getText().toString();
                // Currency must be a whole number above zero. Empty text, "12.5", "0" and digits
                // beyond int range (toIntOrNull returns null) are all rejected. parseInt only runs
                // after toIntOrNull succeeded, so it cannot throw here.
                if (obj.length() == 0 || StringsKt.toIntOrNull(obj) == null || Integer.parseInt(obj) <= 0) {
                    Context context = riskSettingsFragment2.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Duration 0 is Toast.LENGTH_SHORT. Focus then moves to the rejected field and
                    // the method returns, so later fields stay unchecked and nothing is saved.
                    Toast.makeText(context, "Enter Risk Currency", 0).show();
                    EditText editText7 = riskSettingsFragment2.currencyInput;
                    if (editText7 != null) {
                        editText7.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtRiskCurrency");
                        throw null;
                    }
                } else if (obj2.length() != 0 && StringsKt.toDoubleOrNull(obj2) != null && Double.parseDouble(obj2) != 0.0) {
                    // Lot size uses the same rule as percent, any double except zero: "0.01"
                    // passes, while "0.00" and "" are rejected.
                    if (obj3.length() == 0 || StringsKt.toDoubleOrNull(obj3) == null || Double.parseDouble(obj3) == 0.0) {
                        Context context2 = riskSettingsFragment2.context;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        Toast.makeText(context2, "Enter Default Lot Size", 0).show();
                        EditText editText8 = riskSettingsFragment2.lotSizeInput;
                        if (editText8 != null) {
                            editText8.requestFocus();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("edtRiskLotSize");
                            throw null;
                        }
                    } else if (obj4.length() == 0 || StringsKt.toIntOrNull(obj4) == null || Integer.parseInt(obj4) <= 0) {
                        Context context3 = riskSettingsFragment2.context;
                        if (context3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        Toast.makeText(context3, "Enter Reward Ratio", 0).show();
                        EditText editText9 = riskSettingsFragment2.rewardRatioInput;
                        if (editText9 != null) {
                            editText9.requestFocus();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("edtRiskRewardRatio");
                            throw null;
                        }
                    } else if (obj5.length() == 0 || StringsKt.toIntOrNull(obj5) == null || Integer.parseInt(obj5) <= 0) {
                        Context context4 = riskSettingsFragment2.context;
                        if (context4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        Toast.makeText(context4, "Enter Order Distance", 0).show();
                        EditText editText10 = riskSettingsFragment2.orderDistInput;
                        if (editText10 != null) {
                            editText10.requestFocus();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("edtRiskOrderDist");
                            throw null;
                        }
                    } else if (obj6.length() == 0 || StringsKt.toIntOrNull(obj6) == null || Integer.parseInt(obj6) <= 0) {
                        Context context5 = riskSettingsFragment2.context;
                        if (context5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        Toast.makeText(context5, "Enter SL Distance", 0).show();
                        EditText editText11 = riskSettingsFragment2.slDistInput;
                        if (editText11 != null) {
                            editText11.requestFocus();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("edtRiskSLDist");
                            throw null;
                        }
                    } else {
                        // Reached only after all six fields passed, so the parses below work on
                        // text the checks already accepted.
                        Context context6 = riskSettingsFragment2.context;
                        if (context6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // Each value goes to its own key in "PelroLiaPrefs" with apply(), so the
                        // write is asynchronous. The key names must match the ones
                        // RiskSettingsFragment reads back.
                        int parseInt = Integer.parseInt(obj);
                        // Mode 0 is Context.MODE_PRIVATE. Currency is stored as an int, so a field
                        // reading "250" becomes 250.
                        context6.getSharedPreferences("PelroLiaPrefs", 0).edit()
                                .putInt("inp_risk_currency", parseInt).apply();
                        Context context7 = riskSettingsFragment2.context;
                        if (context7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // Percent was validated as a double but is stored as a float, so it is
                        // narrowed here: "1.5" becomes 1.5f. RiskSettingsFragment reads this key
                        // with getFloat, which throws ClassCastException if the key holds any
                        // other type, so the key must stay a float.
                        float parseFloat = Float.parseFloat(obj2);
                        context7.getSharedPreferences("PelroLiaPrefs", 0).edit()
                                .putFloat("inp_risk_percent", parseFloat).apply();
                        Context context8 = riskSettingsFragment2.context;
                        if (context8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // Lot size is likewise read back with getFloat, so it must also be written
                        // with putFloat; "0.01" is stored as 0.01f.
                        float parseFloat2 = Float.parseFloat(obj3);
                        context8.getSharedPreferences("PelroLiaPrefs", 0).edit()
                                .putFloat("inp_risk_lot_size", parseFloat2).apply();
                        Context context9 = riskSettingsFragment2.context;
                        if (context9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        // Reward ratio, order distance and SL distance are stored as ints under
                        // the keys the fragment passes to RestApi.getInputDefault.
                        int parseInt2 = Integer.parseInt(obj4);
                        context9.getSharedPreferences("PelroLiaPrefs", 0).edit()
                                .putInt("inp_risk_reward_ratio", parseInt2).apply();
                        Context context10 = riskSettingsFragment2.context;
                        if (context10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        int parseInt3 = Integer.parseInt(obj5);
                        context10.getSharedPreferences("PelroLiaPrefs", 0).edit()
                                .putInt("inp_risk_order_distance", parseInt3).apply();
                        Context context11 = riskSettingsFragment2.context;
                        if (context11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        int parseInt4 = Integer.parseInt(obj6);
                        context11.getSharedPreferences("PelroLiaPrefs", 0).edit()
                                .putInt("inp_risk_sl_distance", parseInt4).apply();
                        // Dismissal happens only after all six apply() calls are issued. Every
                        // failed check above returns earlier and leaves the dialog open with the
                        // user's text intact.
                        riskSettingsFragment2.dismiss();
                        return;
                    }
                } else {
                    // Percent failure branch: empty text, text that is not a number, and a value
                    // equal to zero all end up here.
                    Context context12 = riskSettingsFragment2.context;
                    if (context12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Toast.makeText(context12, "Enter Risk Percent", 0).show();
                    EditText editText12 = riskSettingsFragment2.percentInput;
                    if (editText12 != null) {
                        editText12.requestFocus();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtRiskPercent");
                        throw null;
                    }
                }
        }
    }
}
