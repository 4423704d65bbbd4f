package app.main.callbacks;

import android.content.Context;
import android.view.View;

import d0.r_2;

import kotlin.jvm.internal.Intrinsics;

import H0.f_2;
import f.c_2;

import app.fragments.AlarmFragment;
import app.fragments.CloseFragment;
import app.fragments.CloseLotsFragment;
import app.fragments.LevelButtonsFragment;
import app.fragments.OrderFragment;
import app.fragments.OrderFragment2;
import app.fragments.TimerFragment;

/**
 * Navigation listener; the type code picks the action, and any value above 8 opens the timed-trade
 * dialog.
 */
public final class NavButtonClickListener implements View.OnClickListener {
    // selects which button's action runs
    public final int type;
    public final TradingPanelFragment fragment;

    public NavButtonClickListener(TradingPanelFragment tradingPanelFragment, int type) {
        this.type = type;
        this.fragment = tradingPanelFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TradingPanelFragment tradingPanelFragment = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment, "this$0");
                tradingPanelFragment.sendTradeIndexRetry(120);
                return;
            case 1:
                r_2 hostFragment = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                new OrderFragment().N(hostFragment.E().o(), "FragPlaceOrder");
                return;
            case 2:
                TradingPanelFragment tradingPanelFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment2, "this$0");
                f_2 alertBuilder = new f_2(tradingPanelFragment2.F());
                c_2 alertParams = (c_2) alertBuilder.g_2;
                // This dialog has no title, and its buttons use the platform's standard OK and
                // Cancel strings.
                alertParams.f = "* Close All Open Positions\n\n* Cancel All Pending Orders\n\nIn All Symbol/Pair";
                DialogActionListener dialogActionListener = new DialogActionListener(tradingPanelFragment2, 1);
                Context context = alertParams.a;
                alertParams.g = context.getText(17039370);
                // The close-all action runs only from the positive button, through
                // DialogActionListener mode 1.
                alertParams.h = dialogActionListener;
                DismissDialogListener dismissDialogListener = new DismissDialogListener(2);
                alertParams.i = context.getText(17039360);
                alertParams.j = dismissDialogListener;
                alertBuilder.d();
                return;
            case 3:
                TradingPanelFragment tradingPanelFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(tradingPanelFragment3, "this$0");
                tradingPanelFragment3.sendTradeIndexRetry(113);
                return;
            case 4:
                r_2 hostFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment2, "this$0");
                new OrderFragment2().N(hostFragment2.E().o(), "FragSetOrdSLTP");
                return;
            case 5:
                r_2 hostFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment3, "this$0");
                new AlarmFragment().N(hostFragment3.E().o(), "FragSetPosSLTP");
                return;
            case 6:
                r_2 hostFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment4, "this$0");
                new CloseFragment().N(hostFragment4.E().o(), "FragCloseCustom");
                return;
            case 7:
                r_2 hostFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment5, "this$0");
                new CloseLotsFragment().N(hostFragment5.E().o(), "FragClosePercent");
                return;
            case 8:
                r_2 hostFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment6, "this$0");
                new LevelButtonsFragment().N(hostFragment6.E().o(), "FragQuickSLTP");
                return;
            default:
                r_2 hostFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(hostFragment7, "this$0");
                new TimerFragment().N(hostFragment7.E().o(), "TradeAtTime");
                return;
        }
    }
}
