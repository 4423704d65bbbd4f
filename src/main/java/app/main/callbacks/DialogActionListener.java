/*
 * Dialog button handler for TradingPanelFragment. Kind 0 calls sendTradeIndex with 123, every
 * other kind calls sendTradeIndexRetry with 100, and both then dismiss the dialog.
 */
package app.main.callbacks;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final TradingPanelFragment fragment;

    public DialogActionListener(TradingPanelFragment tradingPanelFragment, int kind) {
        this.kind = kind;
        this.fragment = tradingPanelFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                TradingPanelFragment tradingPanelFragment = this.fragment;
                // The fragment is called before the dismiss, so it runs while the dialog is still
                // showing.
                tradingPanelFragment.sendTradeIndex(123);
                dialogInterface.dismiss();
                return;
            default:
                TradingPanelFragment tradingPanelFragment2 = this.fragment;
                tradingPanelFragment2.sendTradeIndexRetry(100);
                dialogInterface.dismiss();
                return;
        }
    }
}
