package listeners;

import android.text.Editable;
import android.view.View;

import com.galvevel.keys.view.OtpEditText;

/**
 * Installed by OtpEditText on itself: a tap puts the cursor after the last digit, then the click
 * goes on to the listener the field stored through setOnClickListener.
 */
public final class OtpClickListener implements View.OnClickListener {
    public final int kind;

    public final OtpEditText editText;

    public OtpClickListener(int kind, OtpEditText otpEditText) {
        this.kind = kind;
        this.editText = otpEditText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OtpEditText otpEditText = this.editText;
        Editable text = otpEditText.getText();
        otpEditText.setSelection(text != null ? text.length() : 0);
        View.OnClickListener clickListener = otpEditText.mClickListener;
        // No outside listener is stored until someone calls setOnClickListener on the field.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
