/*
 * Acts only on check events; uncheck events return without touching the fragment. Within a branch
 * it reads the fragment's buttons in a fixed order and stores the first match in a fragment field.
 * It then persists that field through the fragment's context field. Every view field and that
 * context must be assigned before the first event, or the Kotlin lateinit helper throws.
 */
package app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.pelrolia.api.RestApi;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * This one listener handles two toggle groups. Kind 0 updates the risk-reward ratio, and every
 * other kind updates the risk type. The chosen value is saved to "PelroLiaPrefs" so it survives
 * a restart.
 */
public final class RiskToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Chooses the branch for the lifetime of the instance. 0 selects the ratio branch, and every
     * other value, negatives included, selects the risk-type branch.
     */
    public final int kind;
    public final RiskFragment owner;

    public RiskToggleListener(RiskFragment riskFragment, int i) {
        this.kind = i;
        this.owner = riskFragment;
    }

    /**
     * Runs for both check and uncheck events, so the checked flag gates all work below.
     */
    @Override // MaterialButtonToggleGroup.OnButtonCheckedListener
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean checked) {
        switch (this.kind) {
            case 0: {
                RiskFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // checkedId is never read. The value comes from which button reports isChecked,
                // tested from button 1 upward, so the lowest checked button wins.
                if (checked) {
                    MaterialButton ratioButton1 = fragment.rrButton1;
                    if (ratioButton1 == null) {
                        // A view field that is still null throws
                        // UninitializedPropertyAccessException here, reporting the property name
                        // given as the string.
                        Intrinsics.throwUninitializedPropertyAccessException("btnRR1");
                        throw null;
                    }
                    if (ratioButton1.isChecked()) {
                        fragment.riskRewardRatio = 1;
                    } else {
                        MaterialButton ratioButton2 = fragment.rrButton2;
                        if (ratioButton2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnRR2");
                            throw null;
                        }
                        if (ratioButton2.isChecked()) {
                            fragment.riskRewardRatio = 2;
                        } else {
                            MaterialButton ratioButton3 = fragment.rrButton3;
                            if (ratioButton3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnRR3");
                                throw null;
                            }
                            if (ratioButton3.isChecked()) {
                                fragment.riskRewardRatio = 3;
                            } else {
                                MaterialButton ratioButton4 = fragment.rrButton4;
                                if (ratioButton4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnRR4");
                                    throw null;
                                }
                                if (ratioButton4.isChecked()) {
                                    fragment.riskRewardRatio = 4;
                                } else {
                                    MaterialButton ratioButton5 = fragment.rrButton5;
                                    if (ratioButton5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnRR5");
                                        throw null;
                                    }
                                    // With no button checked the stored ratio stays as it was
                                    if (ratioButton5.isChecked()) {
                                        fragment.riskRewardRatio = 5;
                                    }
                                }
                            }
                        }
                    }
                    // Writes go through the fragment's stored context field, which has its own
                    // uninitialized check. Reads in the other branch use requireContext instead.
                    Context context = fragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    int ratio = fragment.riskRewardRatio;
                    // Mode 0 is MODE_PRIVATE. apply updates the in-memory preferences at once and
                    // writes to disk later. Example: with button 3 checked, 3 is stored under
                    // inp_risk_reward_ratio. With no button checked, the previous ratio is saved
                    // again unchanged.
                    context.getSharedPreferences("PelroLiaPrefs", 0).edit().putInt("inp_risk_reward_ratio", ratio).apply();
                    return;
                }
                // An uncheck event ends here, with no change to the ratio or to preferences.
                return;
            }
            default: {
                RiskFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (checked) {
                    MaterialButton currencyButton = fragment.riskCurrencyButton;
                    if (currencyButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnCurr");
                        throw null;
                    }
                    // Currency is tested first, then percent. If neither reports checked, the code
                    // falls through to the volume case, so volume is the result whenever the group
                    // has no recognized button checked.
                    if (currencyButton.isChecked()) {
                        TextInputLayout layout = fragment.riskValueLayout;
                        if (layout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tilRiskVal");
                            throw null;
                        }
                        layout.setHint("Risk Currency");
                        TextView edit = fragment.riskValueEdit;
                        if (edit == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("edtRiskVal");
                            throw null;
                        }
                        // Takes the currency default from RestApi.getInputDefault rather than from
                        // the preferences directly. It is converted with String.valueOf before it
                        // fills the field.
                        edit.setText(RiskFragment.toEditable(String.valueOf(RestApi.getInputDefault(fragment.requireContext(), "inp_risk_currency"))));
                        // The risk types set in this branch are 1 for currency, 2 for percent and
                        // 3 for volume. These numbers are what gets persisted under inp_risk_type.
                        fragment.riskType = 1;
                    } else {
                        MaterialButton percentButton = fragment.percentButton;
                        if (percentButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnPerc");
                            throw null;
                        }
                        if (!percentButton.isChecked()) {
                            TextInputLayout layout = fragment.riskValueLayout;
                            if (layout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tilRiskVal");
                                throw null;
                            }
                            layout.setHint("Risk Volume");
                            TextView edit = fragment.riskValueEdit;
                            if (edit == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("edtRiskVal");
                                throw null;
                            }
                            SharedPreferences prefs = fragment.requireContext().getSharedPreferences("PelroLiaPrefs", 0);
                            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                            // Falls back to 0.01 when no lot size has been saved. String.valueOf
                            // renders the float as text such as 0.01.
                            edit.setText(RiskFragment.toEditable(String.valueOf(prefs.getFloat("inp_risk_lot_size", 0.01f))));
                            fragment.riskType = 3;
                        } else {
                            TextInputLayout layout = fragment.riskValueLayout;
                            if (layout == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tilRiskVal");
                                throw null;
                            }
                            layout.setHint("Risk Percent");
                            TextView edit = fragment.riskValueEdit;
                            if (edit == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("edtRiskVal");
                                throw null;
                            }
                            SharedPreferences prefs = fragment.requireContext().getSharedPreferences("PelroLiaPrefs", 0);
                            Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                            // Falls back to 1.0 when no percent has been saved, so the field shows
                            // 1.0 on first use.
                            edit.setText(RiskFragment.toEditable(String.valueOf(prefs.getFloat("inp_risk_percent", 1.0f))));
                            fragment.riskType = 2;
                        }
                    }
                    Context context = fragment.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    int type = fragment.riskType;
                    // Example: checking the percent button sets the hint, fills the field with the
                    // saved percent, sets riskType to 2 and stores 2 here. The hint, text and
                    // stored type therefore stay in step.
                    context.getSharedPreferences("PelroLiaPrefs", 0).edit().putInt("inp_risk_type", type).apply();
                    return;
                }
                // An uncheck event leaves the hint, text, risk type and preferences untouched.
                return;
            }
        }
    }
}
