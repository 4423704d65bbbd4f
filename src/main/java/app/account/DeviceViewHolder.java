/*
 * Holds the views of one device row for the recycler view.
 */
package app.account;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor assigns none of these fields, so whoever creates the holder must set them
     * before a row is bound.
     */
    public CardView card;
    public TextView createdAt;
    public TextView ipAddress;
    public TextView lastUsed;
    public TextView title;
    public TextView userAgent;

    public DeviceViewHolder(View view) {
        super(view);
    }
}
