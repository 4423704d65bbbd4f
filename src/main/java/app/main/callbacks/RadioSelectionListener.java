/*
 * Reacts to a radio group's selection change on one of six screens, chosen by the type passed with
 * the target at construction. The target is held as a plain Object and cast inside each case, so
 * type and target must match or the cast throws ClassCastException. Case 0 stores the picked
 * Bluetooth device and saves its name and address; case 1 applies a night mode and finishes the
 * profile screen. The rest only change hints, labels and visibility. Each case throws
 * UninitializedPropertyAccessException at the first view field it finds still null.
 */
package app.main.callbacks;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galvevel.keys.ActPairDevice;
import com.galvevel.keys.account.AccProfile;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Iterator;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import app.fragments.CommFragment;
import app.fragments.LayerOrderFragment;
import app.fragments.OrderFragment;
import app.fragments.TimerFragment;

/**
 * One instance is bound to one target for its lifetime; both fields are final and nothing is
 * remembered between selection changes.
 */
public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    // selects which screen's handler runs
    public final int type;
    /**
     * Screen the handler reads and writes; its class must follow type: 0 ActPairDevice, 1
     * AccProfile, 2 CommFragment, 3 LayerOrderFragment, 4 OrderFragment, and any other value
     * TimerFragment.
     */
    public final Object target;

    /**
     * Argument order is type then target, the reverse of the button listeners' constructors;
     * neither is checked here, so a mismatch shows only when the selection changes.
     */
    public RadioSelectionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Result of the device search in case 0: the first matching device, or null when the loop
        // runs out.
        Object next;
        // Types 0 to 4 have explicit cases; every case ends in a return or a throw, so none falls
        // through into the next.
        switch (this.type) {
            case 0:
                // reading the static field initialises the class
                int classInit = ActPairDevice.NO_RESULT;
                ActPairDevice actPairDevice = (ActPairDevice) this.target;
                Intrinsics.checkNotNullParameter(actPairDevice, "this$0");
                // The checked button's tag must hold the device address as text. If no button is
                // checked, checkedId is -1, findViewById returns null and this line throws before
                // anything is changed.
                String selectedAddress = ((RadioButton) actPairDevice.findViewById(checkedId)).getTag().toString();
                // Linear search of deviceList for the first device whose address equals the tag;
                // areEqual tolerates null, so a device with a null address just fails to match.
                // With the match in second place, the loop stops after two steps.
                Iterator it = actPairDevice.deviceList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (Intrinsics.areEqual(((BluetoothDevice) next).getAddress(), selectedAddress)) {
                        break;
                    }
                }
                BluetoothDevice bluetoothDevice = (BluetoothDevice) next;
                // The field is assigned before the null check, so when nothing matched it is left
                // null, and checkNotNull then throws NullPointerException before any label or
                // preference is written.
                actPairDevice.bluetoothDevice = bluetoothDevice;
                TextView textView = actPairDevice.tvDeviceName;
                if (textView == null) {
                    // Kotlin's helper throws UninitializedPropertyAccessException naming the
                    // property; the throw null after it is never reached and only closes the
                    // branch for Java's flow rules.
                    Intrinsics.throwUninitializedPropertyAccessException("tvDeviceName");
                    throw null;
                }
                Intrinsics.checkNotNull(bluetoothDevice);
                // The label gets getName exactly as returned, without the address fallback applied
                // to the saved name below.
                textView.setText(bluetoothDevice.getName());
                Context context2 = actPairDevice.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The device is read back from the field rather than from the local, so the saved
                // values come from what the field holds at this point.
                BluetoothDevice bluetoothDevice2 = actPairDevice.bluetoothDevice;
                Intrinsics.checkNotNull(bluetoothDevice2);
                String name = bluetoothDevice2.getName();
                // getName may return null for a device whose name is unknown; its address stands in.
                if (name == null) {
                    name = bluetoothDevice2.getAddress();
                }
                // Mode 0 opens the app-private preferences file; apply updates the in-memory copy
                // at once and writes to disk in the background, so readers in the same process see
                // the new value immediately.
                SharedPreferences sharedPreferences = context2.getSharedPreferences("PelroLiaPrefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                // Key strings are used exactly as spelled here; any code reading the device back
                // must use the same file name and keys.
                sharedPreferences.edit().putString("sp_bluetoot_device_name", name).apply();
                // The context field is read and checked again for the second write; both checks
                // throw the same uninitialized-property error if it is null.
                Context context3 = actPairDevice.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                BluetoothDevice bluetoothDevice3 = actPairDevice.bluetoothDevice;
                Intrinsics.checkNotNull(bluetoothDevice3);
                String address = bluetoothDevice3.getAddress();
                // checkNotNullExpressionValue throws if getAddress returned null; by then the name
                // has already been applied, so a failure here leaves a saved name without a
                // matching new address.
                Intrinsics.checkNotNullExpressionValue(address, "getAddress(...)");
                SharedPreferences sharedPreferences2 = context3.getSharedPreferences("PelroLiaPrefs", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                // Name and address go through two separate edit and apply calls rather than one,
                // so each key is written on its own.
                sharedPreferences2.edit().putString("sp_bluetoot_device_address", address).apply();
                return;
            case 1:
                // reading the static field initialises the class
                int profileInit = AccProfile.NO_FLAGS;
                AccProfile accProfile = (AccProfile) this.target;
                Intrinsics.checkNotNullParameter(accProfile, "this$0");
                // Theme choice: dark maps to 2, light to 1, and neither to -1; the three values
                // are passed straight to AppCompatDelegate.setDefaultNightMode.
                CompoundButton radioButton = accProfile.firstRadio;
                // If firstRadio is checked the mode is 2 and secondRadio is never read; otherwise
                // secondRadio picks 1 or -1. Example: with neither checked, the first test fails,
                // the second returns false, and setDefaultNightMode receives -1.
                if (radioButton != null) {
                    boolean isChecked = radioButton.isChecked();
                    // Only a holder: it is set from secondRadio before use, and a null secondRadio
                    // throws instead of reaching isChecked.
                    CompoundButton radioButton2 = null;
                    if (isChecked) {
                        AppCompatDelegate.setDefaultNightMode(2);
                    } else {
                        CompoundButton radioButton3 = accProfile.secondRadio;
                        if (radioButton3 != null) {
                            radioButton2 = radioButton3;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("radioLight");
                            throw null;
                        }
                        AppCompatDelegate.setDefaultNightMode(radioButton2.isChecked() ? 1 : -1);
                    }
                    // finish is called after each of the three mode choices, so the screen closes
                    // whatever theme was picked.
                    accProfile.finish();
                    return;
                }
                // Reached only when firstRadio is null; the message names radioDark, which is the
                // string to search for when this error appears.
                Intrinsics.throwUninitializedPropertyAccessException("radioDark");
                throw null;
            case 2:
                // Three checks run in turn on radioOption1, radioOption2 and radioOption3, and
                // only option 3 ends with a return, so if more than one were checked the last
                // matching hint and label would stand.
                CommFragment commFragment = (CommFragment) this.target;
                Intrinsics.checkNotNullParameter(commFragment, "this$0");
                CompoundButton radioButton4 = commFragment.radioOption1;
                if (radioButton4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("radioCommBE");
                    throw null;
                } else if (radioButton4.isChecked()) {
                    View view = commFragment.inputLayout;
                    if (view != null) {
                        view.setVisibility(8);
                        // The same field is read again before the label is set, so this test gives
                        // the same result as the one above.
                        CompoundButton radioButton5 = commFragment.radioOption1;
                        if (radioButton5 != null) {
                            if (radioButton5.isChecked()) {
                                TextView textView2 = commFragment.commLabel2;
                                if (textView2 != null) {
                                    textView2.setText("Move SL to BE");
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("textCommAction");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("radioCommBE");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tilComm2");
                        throw null;
                    }
                } else {
                    // Any other selection sets the input layout back to VISIBLE (0), so moving
                    // from option 1 to option 2 or 3 brings the field back before its hint is set
                    // below.
                    View view2 = commFragment.inputLayout;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tilComm2");
                        throw null;
                    }
                }
                CompoundButton radioButton6 = commFragment.radioOption2;
                if (radioButton6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("radioCommBEPlus");
                    throw null;
                } else if (radioButton6.isChecked()) {
                    TextInputLayout textInputLayout = commFragment.inputLayout;
                    if (textInputLayout != null) {
                        // Hint and label are set together, and the label embeds the field's
                        // current text, e.g. text 20 gives "Lock 20 Pips Profit"; it is built
                        // once, at the selection change, and this handler does not follow later
                        // edits.
                        textInputLayout.setHint("Lock Pips Profit");
                        TextView textView3 = commFragment.commLabel2;
                        if (textView3 != null) {
                            StringBuilder sb = new StringBuilder("Lock ");
                            TextInputEditText inputField = commFragment.edtComm2;
                            if (inputField != null) {
                                // Appending the field's text as an Object copies its current
                                // characters through toString at this moment.
                                sb.append((Object) inputField.getText());
                                sb.append(" Pips Profit");
                                textView3.setText(sb.toString());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("edtComm2");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("textCommAction");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tilComm2");
                        throw null;
                    }
                }
                CompoundButton radioButton7 = commFragment.radioOption3;
                if (radioButton7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("radioCommClose");
                    throw null;
                } else if (radioButton7.isChecked()) {
                    // Option 3 sets the same hint and label as option 2 and then returns; it is
                    // the only branch in this case that ends with an early return.
                    TextInputLayout textInputLayout2 = commFragment.inputLayout;
                    if (textInputLayout2 != null) {
                        textInputLayout2.setHint("Close %");
                        TextView textView4 = commFragment.commLabel2;
                        if (textView4 != null) {
                            // The prefix holds two spaces, so text 50 gives "Close  50% of
                            // Position".
                            StringBuilder sb2 = new StringBuilder("Close  ");
                            TextInputEditText inputField2 = commFragment.edtComm2;
                            if (inputField2 != null) {
                                sb2.append((Object) inputField2.getText());
                                sb2.append("% of Position");
                                textView4.setText(sb2.toString());
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("edtComm2");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("textCommAction");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tilComm2");
                    throw null;
                } else {
                    // When option 3 is not checked the case ends here, leaving whatever hint and
                    // label options 1 or 2 set.
                    return;
                }
            case 3:
                LayerOrderFragment layerOrderFragment = (LayerOrderFragment) this.target;
                Intrinsics.checkNotNullParameter(layerOrderFragment, "this$0");
                // With radioLayerAlt checked, the layoutLot input is shown and both stop buttons
                // are hidden; unchecked does the reverse. Both branches touch the same three views
                // in the same order, so each selection leaves one of two fixed states.
                CompoundButton radioButton8 = layerOrderFragment.radioLayerAlt;
                if (radioButton8 != null) {
                    if (radioButton8.isChecked()) {
                        View multipleByLayout = layerOrderFragment.layoutLot;
                        if (multipleByLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tilLayerMultipleBy");
                            throw null;
                        }
                        // Views are checked and changed one at a time; if a later field is still
                        // null, the method throws after earlier views were already changed,
                        // leaving a mix of the two states.
                        multipleByLayout.setVisibility(0);
                        View layerBuyStop = layerOrderFragment.btnLayerBuyStp;
                        if (layerBuyStop == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnLayerBuyStp");
                            throw null;
                        }
                        layerBuyStop.setVisibility(8);
                        View layerSellStop = layerOrderFragment.btnLayerSelStp;
                        if (layerSellStop == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("btnLayerSelStp");
                            throw null;
                        }
                        layerSellStop.setVisibility(8);
                        return;
                    }
                    View multipleByLayout2 = layerOrderFragment.layoutLot;
                    if (multipleByLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tilLayerMultipleBy");
                        throw null;
                    }
                    multipleByLayout2.setVisibility(8);
                    View layerBuyStop2 = layerOrderFragment.btnLayerBuyStp;
                    if (layerBuyStop2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnLayerBuyStp");
                        throw null;
                    }
                    layerBuyStop2.setVisibility(0);
                    View layerSellStop2 = layerOrderFragment.btnLayerSelStp;
                    if (layerSellStop2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnLayerSelStp");
                        throw null;
                    }
                    layerSellStop2.setVisibility(0);
                    return;
                }
                // Reached only when radioLayerAlt is null; the message carries radioGrpLayerMart,
                // the string to search for when this error appears.
                Intrinsics.throwUninitializedPropertyAccessException("radioGrpLayerMart");
                throw null;
            case 4:
                OrderFragment orderFragment = (OrderFragment) this.target;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                // Market selected hides the price layout, shows the two market buttons and hides
                // the four stop and limit buttons; any other selection does the opposite, so only
                // one order style's buttons are ever visible after this runs.
                CompoundButton radioButton9 = orderFragment.radioMarket;
                if (radioButton9 != null) {
                    if (radioButton9.isChecked()) {
                        TextInputLayout priceLayout = orderFragment.layoutOrder;
                        if (priceLayout != null) {
                            // Each view is null-checked just before it changes; because of the
                            // nesting, a missing view throws after every earlier view in the
                            // branch was already updated.
                            priceLayout.setVisibility(8);
                            TextView textView5 = orderFragment.btnBuyMkt;
                            if (textView5 != null) {
                                textView5.setVisibility(0);
                                TextView textView6 = orderFragment.btnSelMkt;
                                if (textView6 != null) {
                                    textView6.setVisibility(0);
                                    TextView textView7 = orderFragment.btnBuyStp;
                                    if (textView7 != null) {
                                        textView7.setVisibility(8);
                                        TextView textView8 = orderFragment.btnSelStp;
                                        if (textView8 != null) {
                                            textView8.setVisibility(8);
                                            TextView textView9 = orderFragment.btnBuyLmt;
                                            if (textView9 != null) {
                                                textView9.setVisibility(8);
                                                TextView textView10 = orderFragment.btnSelLmt;
                                                if (textView10 != null) {
                                                    textView10.setVisibility(8);
                                                    return;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("btnSelLmt");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("btnBuyLmt");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("btnSelStp");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("btnBuyStp");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("btnSelMkt");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("btnBuyMkt");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tilPrice");
                        throw null;
                    }
                    // The pending-order branch sets the same seven views as the market branch, in
                    // the same order, each to the opposite visibility.
                    TextInputLayout priceLayout2 = orderFragment.layoutOrder;
                    if (priceLayout2 != null) {
                        priceLayout2.setVisibility(0);
                        TextView textView11 = orderFragment.btnBuyMkt;
                        if (textView11 != null) {
                            textView11.setVisibility(8);
                            TextView textView12 = orderFragment.btnSelMkt;
                            if (textView12 != null) {
                                textView12.setVisibility(8);
                                TextView textView13 = orderFragment.btnBuyStp;
                                if (textView13 != null) {
                                    textView13.setVisibility(0);
                                    TextView textView14 = orderFragment.btnSelStp;
                                    if (textView14 != null) {
                                        textView14.setVisibility(0);
                                        TextView textView15 = orderFragment.btnBuyLmt;
                                        if (textView15 != null) {
                                            textView15.setVisibility(0);
                                            TextView textView16 = orderFragment.btnSelLmt;
                                            if (textView16 != null) {
                                                textView16.setVisibility(0);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("btnSelLmt");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("btnBuyLmt");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("btnSelStp");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("btnBuyStp");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("btnSelMkt");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("btnBuyMkt");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tilPrice");
                    throw null;
                }
                // Thrown only when radioMarket itself is null, before any view has changed.
                Intrinsics.throwUninitializedPropertyAccessException("radioMarket");
                throw null;
            default:
                // Any type other than 0 to 4 lands here and casts the target to TimerFragment, so
                // a wrong target for an unlisted type fails with ClassCastException rather than
                // being ignored.
                TimerFragment timerFragment = (TimerFragment) this.target;
                Intrinsics.checkNotNullParameter(timerFragment, "this$0");
                // Same two-state pattern as OrderFragment: radioBuy checked hides the input layout
                // and the stop and limit buttons and shows the market buttons.
                CompoundButton radioButton10 = timerFragment.radioBuy;
                if (radioButton10 != null) {
                    if (radioButton10.isChecked()) {
                        TextInputLayout textInputLayout3 = timerFragment.inputLayout;
                        if (textInputLayout3 != null) {
                            textInputLayout3.setVisibility(8);
                            TextView textView17 = timerFragment.btnBuyMarket;
                            if (textView17 != null) {
                                textView17.setVisibility(0);
                                TextView textView18 = timerFragment.btnSellMarket;
                                if (textView18 != null) {
                                    textView18.setVisibility(0);
                                    TextView textView19 = timerFragment.btnBuyStop;
                                    if (textView19 != null) {
                                        textView19.setVisibility(8);
                                        TextView textView20 = timerFragment.btnSellStop;
                                        if (textView20 != null) {
                                            textView20.setVisibility(8);
                                            TextView textView21 = timerFragment.btnBuyLimit;
                                            if (textView21 != null) {
                                                textView21.setVisibility(8);
                                                TextView textView22 = timerFragment.btnSellLimit;
                                                if (textView22 != null) {
                                                    textView22.setVisibility(8);
                                                    return;
                                                }
                                                // Messages here carry names such as btnSelLmt and
                                                // tilDistance while the fields read are named like
                                                // btnSellLimit and inputLayout; match an error to
                                                // its field by its place in this chain.
                                                Intrinsics.throwUninitializedPropertyAccessException("btnSelLmt");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("btnBuyLmt");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("btnSelStp");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("btnBuyStp");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("btnSelMkt");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("btnBuyMkt");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tilDistance");
                        throw null;
                    }
                    // Unchecked radioBuy brings back the input layout and the four stop and limit
                    // buttons and hides the market buttons, reversing every change made by the
                    // branch above.
                    TextInputLayout textInputLayout4 = timerFragment.inputLayout;
                    if (textInputLayout4 != null) {
                        textInputLayout4.setVisibility(0);
                        TextView textView23 = timerFragment.btnBuyMarket;
                        if (textView23 != null) {
                            textView23.setVisibility(8);
                            TextView textView24 = timerFragment.btnSellMarket;
                            if (textView24 != null) {
                                textView24.setVisibility(8);
                                TextView textView25 = timerFragment.btnBuyStop;
                                if (textView25 != null) {
                                    textView25.setVisibility(0);
                                    TextView textView26 = timerFragment.btnSellStop;
                                    if (textView26 != null) {
                                        textView26.setVisibility(0);
                                        TextView textView27 = timerFragment.btnBuyLimit;
                                        if (textView27 != null) {
                                            textView27.setVisibility(0);
                                            TextView textView28 = timerFragment.btnSellLimit;
                                            if (textView28 != null) {
                                                textView28.setVisibility(0);
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("btnSelLmt");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("btnBuyLmt");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("btnSelStp");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("btnBuyStp");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("btnSelMkt");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("btnBuyMkt");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tilDistance");
                    throw null;
                }
                // Reached only when radioBuy is null; nothing on the screen has been changed at
                // that point.
                Intrinsics.throwUninitializedPropertyAccessException("radioMarket");
                throw null;
        }
    }
}
