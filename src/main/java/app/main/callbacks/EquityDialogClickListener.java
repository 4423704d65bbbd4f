package app.main.callbacks;

import android.content.DialogInterface;
import android.widget.Toast;

import com.galvevel.keys.MainActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Validates the equity entered in the dialog and sends it as command 14.
 */
public final class EquityDialogClickListener implements DialogInterface.OnClickListener {
    public final TextInputEditText editText;
    public final TradingPanelFragment fragment;

    public EquityDialogClickListener(TextInputEditText textInputEditText, TradingPanelFragment tradingPanelFragment) {
        this.editText = textInputEditText;
        this.fragment = tradingPanelFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TradingPanelFragment tradingPanelFragment = this.fragment;
        Intrinsics.checkNotNullParameter(tradingPanelFragment, "this$0");
        TextInputEditText textInputEditText = this.editText;
        String valueOf = String.valueOf(textInputEditText.getText());
        // Empty input or a value of zero or less gets a toast and keeps the dialog open. Input
        // that is not an integer, or too large for an int, gets the same toast.
        if (valueOf.length() == 0 || StringsKt.toIntOrNull(valueOf) == null || Integer.parseInt(valueOf) <= 0) {
            Toast.makeText(tradingPanelFragment.requireContext(), "Enter Valid Equity", 0).show();
            textInputEditText.requestFocus();
            return;
        }
        // With input 500 the command sent is "14,500".
        String command = "14,".concat(valueOf);
        DataBox dataBox = tradingPanelFragment.getDataBox();
        // dataBox must be set and must be the MainActivity, because the send goes through that
        // cast.
        Intrinsics.checkNotNull(dataBox);
        ((MainActivity) dataBox).sendCommand(command);
        // The dialog is dismissed only after a successful send; invalid input leaves it open for
        // another try.
        dialogInterface.dismiss();
    }
}
