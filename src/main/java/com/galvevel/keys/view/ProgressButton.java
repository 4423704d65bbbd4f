package com.galvevel.keys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvevel.keys.R;

public final class ProgressButton extends CardView {
    public TextView tvButton;
    public ProgressBar progressBar;

    /**
     * Creates the button and inflates its layout.
     * @param context The context for creating the view.
     * @param attributeSet The attributes for customizing the view.
     */
    public ProgressButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflating into this card makes the text and progress bar its children, so the lookups
        // below succeed.
        LayoutInflater.from(context).inflate(R.layout.progressbar_button, this);
        this.tvButton = this.findViewById(R.id.tvButtonText);
        this.progressBar = this.findViewById(R.id.progressBar);
        // Zero elevation and radius make the card draw as a flat, square button.
        this.setCardElevation(0.0f);
        this.setRadius(0.0f);
    }

    /**
     * Hides the button text and shows the progress.
     */
    public final void showProgress() {
        // GONE rather than INVISIBLE lets the progress bar take the text's place without the text
        // reserving space.
        View textView = this.tvButton;
        textView.setVisibility(View.GONE);

        View progressBar = this.progressBar;
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the button text and hides the progress indicator.
     */
    public final void showText() {
        // Reverses showProgress; the two methods must always switch both views together so exactly
        // one is visible.
        View textView = this.tvButton;
        textView.setVisibility(View.VISIBLE);

        View progressBar = this.progressBar;
        progressBar.setVisibility(View.GONE);
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final TextView getTvButton() {
        return this.tvButton;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Sets the button text.
     * @param buttonText The button text.
     */
    public final void setText(String buttonText) {
        // Text is set on the inner label, which stays current even while the progress bar is
        // showing.
        TextView textView = this.tvButton;
        textView.setText(buttonText);
    }

    public final void setTvButton(TextView textView) {
        this.tvButton = textView;
    }
}
