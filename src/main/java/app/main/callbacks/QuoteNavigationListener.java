/*
 * Moves the quote display in MainActivity one entry per tap. activity.items is the list, and
 * pendingCount is the current index, which it shares with MainActivityCallbacks. Each tap stores
 * the new index in pendingCount and then shows the quote at that index.
 */
package app.main.callbacks;

import android.view.View;
import android.widget.TextView;

import com.galvevel.keys.MainActivity;

// Direction 0 steps back through the quotes, any other steps forward; both wrap around.
public final class QuoteNavigationListener implements View.OnClickListener {
    public QuoteNavigationListener(MainActivity mainActivity, int direction) {
        this.direction = direction;
        this.activity = mainActivity;
    }

    public final int direction;
    public final MainActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int next;
        switch (this.direction) {
            case 0:
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                // With no quotes loaded the tap does nothing, so get is never called on an empty
                // list.
                if (mainActivity.items.size() > 0) {
                    int previous = mainActivity.items.size() - 1;
                    // Both directions expect pendingCount to be a valid index of items, as the
                    // random pick leaves it.
                    int current = mainActivity.pendingCount;
                    // Going back from index 0 jumps to the last entry: with 4 quotes, 0 becomes 3
                    // and 2 becomes 1.
                    previous = current == 0 ? previous : current - 1;
                    mainActivity.pendingCount = previous;
                    Object obj = mainActivity.items.get(previous);
                    Quote quote = (Quote) obj;
                    TextView textView = mainActivity.tvQuoteMessage;
                    textView.setText(quote.text);
                    TextView textView2 = mainActivity.tvQuoteAuthor;
                    textView2.setText("- " + quote.author);
                    return;
                }
                return;
            default:
                int defaultFlag2 = MainActivity.DEFAULT_FLAG;
                if (mainActivity.items.size() > 0) {
                    int last = mainActivity.items.size() - 1;
                    int current = mainActivity.pendingCount;
                    // Going forward from the last entry wraps to 0: with 4 quotes, 3 becomes 0 and
                    // 1 becomes 2.
                    next = current == last ? 0 : current + 1;
                    mainActivity.pendingCount = next;
                    Object obj2 = mainActivity.items.get(next);
                    Quote quote2 = (Quote) obj2;
                    TextView textView3 = mainActivity.tvQuoteMessage;
                    textView3.setText(quote2.text);
                    TextView textView4 = mainActivity.tvQuoteAuthor;
                    textView4.setText("- " + quote2.author);
                    return;
                }
                return;
        }
    }
}
