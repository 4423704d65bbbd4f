/*
 * Callbacks for MainActivity network replies and activity results. onActivityResult ignores the
 * kind and reacts to the Bluetooth enable prompt, keeping the activity open only if the user
 * agreed. Every network error logs out, and kind 0 success hides the progress bar and also logs
 * out. Other success kinds load the quotes array. The array is cached as JSON in shared
 * preferences and turned into Quote objects in activity.items. A random quote is then shown, and
 * its index is left in pendingCount for QuoteNavigationListener.
 */
package app.main.callbacks;

import android.content.SharedPreferences;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.galvevel.keys.MainActivity;

import app.pelrolia.api.RestApi;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.random.RandomKt;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class MainActivityCallbacks implements Response.Listener<JSONObject>, Response.ErrorListener, ActivityResultCallback<ActivityResult> {
    /**
     * Only the network callbacks read this: 0 selects the logout branch, and any other value
     * selects the quote load.
     */
    public final int kind;

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        ActivityResult launchResult = obj;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        MainActivity mainActivity = this.activity;
        // -1 is Activity.RESULT_OK. Any other code, including a cancelled prompt, shows the toast
        // below and closes the activity.
        if (launchResult.getResultCode() == -1) {
            Toast.makeText(mainActivity.getContext(), "Switched On", 0).show();
            // ensureBluetoothReady is called only on API level 31 and above; below that, the toast
            // is the only effect.
            if (Build.VERSION.SDK_INT >= 31) {
                mainActivity.ensureBluetoothReady();
                return;
            }
            return;
        }
        Toast.makeText(mainActivity.getContext(), "App Works only if Bluetooth is ON", 0).show();
        mainActivity.finish();
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        MainActivity mainActivity = this.activity;
        // Both branches log out, so every kind treats a failed request the same way.
        switch (this.kind) {
            case 1:
                int defaultFlag = MainActivity.DEFAULT_FLAG;
                mainActivity.logout();
                return;
            default:
                int defaultFlag2 = MainActivity.DEFAULT_FLAG;
                mainActivity.logout();
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        try {
            MainActivity mainActivity = this.activity;
            int index = 0;
            switch (this.kind) {
                case 0:
                    int defaultFlag = MainActivity.DEFAULT_FLAG;
                    LinearProgressIndicator lineProgress = mainActivity.lineProgressBar;
                    lineProgress.hide();
                    mainActivity.logout();
                    return;
                default:
                    int defaultFlag2 = MainActivity.DEFAULT_FLAG;
                    String responseText = response.toString();
                    RestApi.logDebug(responseText);
                    JSONArray quotes = response.getJSONArray("quotes");
                    // The raw array text is stored before the entries are parsed, so the cache
                    // holds the array even if a later entry lacks a field.
                    SharedPreferences.Editor editor = mainActivity.getContext().getSharedPreferences("PelroLiaPrefs", 0).edit().putString("sp_quote_list", quotes.toString());
                    editor.apply();
                    SharedPreferences sharedPreferences = mainActivity.getContext().getSharedPreferences("PelroLiaPrefs", 0);
                    sharedPreferences.getString("sp_quote_list", null);
                    ArrayList arrayList = new ArrayList();
                    int length = quotes.length();
                    while (index < length) {
                        JSONObject quoteJson = quotes.getJSONObject(index);
                        String text = quoteJson.getString("text");
                        // A quote without text or author throws and abandons the rest, and items
                        // keeps its earlier list.
                        String author = quoteJson.getString("author");
                        index++;
                        Quote quote = new Quote();
                        quote.text = text;
                        quote.author = author;
                        arrayList.add(quote);
                    }
                    // items is replaced before the pick, so QuoteNavigationListener later steps
                    // through this same list.
                    mainActivity.items = arrayList;
                    int size = arrayList.size();
                    Random randomSource = Random.Default;
                    // Picks a random quote; an empty list ends in NoSuchElementException.
                    try {
                        // The range includes both ends: with 5 quotes it is 0..4, so any result is
                        // a valid index.
                        IntRange indexRange = new IntRange(0, size - 1);
                        // From here on, size holds the chosen index.
                        size = RandomKt.nextInt(randomSource, indexRange);
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    // pendingCount holds the index of the shown quote, and navigation steps from
                    // it.
                    mainActivity.pendingCount = size;
                    Object obj = mainActivity.items.get(size);
                    Quote quote2 = (Quote) obj;
                    TextView textView = mainActivity.tvQuoteMessage;
                    textView.setText(quote2.text);
                    TextView textView2 = mainActivity.tvQuoteAuthor;
                    // The author line gets a dash prefix, as in "- Name", the same format
                    // navigation uses.
                    textView2.setText("- " + quote2.author);
                    return;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Lets checked JSON exceptions pass without being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the same exception object unchanged, whether it is checked or
        // not.
        throw (T) thrown;
    }
}
