/*
 * Draws a one-time-code field as six underline slots with one typed character centred above each,
 * replacing the normal EditText background. Sizes are given in dp and converted to pixels once in
 * the constructor, and onDraw splits the padded width into slots from them. The view keeps its own
 * click listener, so a listener set from outside is stored in mClickListener instead of being
 * registered.
 */
package com.galvevel.keys.view;

import listeners.OtpClickListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import com.galvevel.keys.R;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpEditText extends AppCompatEditText {

    /**
     * Copies the text paint so that the stroke width and colour set here do not change how the
     * characters are drawn.
     */
    public final Paint linePaint;
    public float mCharSpacing;

    public float mDigitsQty;
    public float mTextBottomMargin;
    public float mStrokeWidth;
    public View.OnClickListener mClickListener;

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // These values are in dp and are multiplied by the screen density below.
        mCharSpacing = 16f; // 16dp
        mDigitsQty = 6;
        mTextBottomMargin = 8f;  // 8dp
        mStrokeWidth = 2f; // 2dp

        float density = context.getResources().getDisplayMetrics().density;

        mStrokeWidth = mStrokeWidth * density;

        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(mStrokeWidth);
        linePaint.setColor(getResources().getColor(R.color.otp_stroke, null));

        // Clears the default background so that only the lines drawn in onDraw remain.
        setBackgroundResource(0);

        mCharSpacing = mCharSpacing * density;
        mTextBottomMargin = mTextBottomMargin * density;
        mDigitsQty = 6;

        // Calls super directly because the override below only stores the listener and never
        // registers it.
        super.setOnClickListener(new OtpClickListener(6, this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        float charSize;

        // A negative spacing makes each gap as wide as a slot, so the width is split into 2n-1
        // equal parts; a width of 550 px and 6 digits gives 550/11 = 50 px.
        if (mCharSpacing < 0) {
            charSize = (availableWidth / (mDigitsQty * 2 - 1));
        } else {
            // With the spacing set, the gaps are subtracted first; 600 px with a 32 px gap gives
            // (600 - 160) / 6 ≈ 73.3 px per slot.
            charSize = (availableWidth - (mCharSpacing * (mDigitsQty - 1))) / mDigitsQty;
        }

        float startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();

        CharSequence text = getText();
        int textLength = text.length();
        float[] textWidth = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidth);

        for (int i = 0; i < mDigitsQty; i++) {
            canvas.drawLine(startX, bottom, startX + charSize, bottom, linePaint);

            // Only slots that have a typed character get text; characters after the sixth are
            // never drawn.
            if (getText().length() > i) {
                // Centres the glyph in its slot, using its measured width, with its baseline
                // mTextBottomMargin above the line.
                canvas.drawText(text, i, i + 1, startX + charSize / 2 - textWidth[i] / 2, bottom - mTextBottomMargin,
                        getPaint());
            }

            if (mCharSpacing < 0) {
                startX += charSize * 2;
            } else {
                startX += charSize + mCharSpacing;
            }
        }
    }
}
