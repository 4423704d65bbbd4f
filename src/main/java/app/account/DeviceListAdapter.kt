/*
 * Fills a RecyclerView with one card per entry of the devices list, built from the dev_list_card
 * layout. onCreateViewHolder looks up each card's views once and stores them on a
 * DeviceViewHolder. onBindViewHolder then fills those views for a position and gives the card a
 * DeleteDeviceClickListener carrying this adapter and that position's device.
 */
package app.account

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvevel.keys.R
import com.galvevel.keys.account.AccDeviceList
import androidx.recyclerview.widget.RecyclerView

class DeviceListAdapter(
    val deviceList: AccDeviceList,
    val context: Context,
    val devices: ArrayList<Device>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count is read from devices on each call, so adding or removing entries changes what the
     * list can show.
     */
    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the card's layout params resolve against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dev_list_card, parent, false)
        val holder = DeviceViewHolder(view)
        holder.card = view.findViewById(R.id.card)
        holder.title = view.findViewById(R.id.title1)
        holder.createdAt = view.findViewById(R.id.loginAt)
        holder.lastUsed = view.findViewById(R.id.lastActive)
        holder.ipAddress = view.findViewById(R.id.ipAddress)
        holder.userAgent = view.findViewById(R.id.userAgent)
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a DeviceViewHolder for every viewType.
        val holder = viewHolder as DeviceViewHolder
        val device = devices[position]

        holder.title.text = device.name
        // Only the label is wrapped in <b>, so it renders bold and the value stays plain. The
        // login and last-active strings are uppercased first, so "pm" shows as "PM"; the IP
        // address and agent strings are shown as stored.
        holder.createdAt.text = Html.fromHtml(
            "<b>Logged In  :  </b>" + device.createdAt.uppercase(),
            Html.FROM_HTML_MODE_LEGACY
        )
        holder.lastUsed.text = Html.fromHtml(
            "<b>Last Active  :  </b>" + device.lastUsed.uppercase(),
            Html.FROM_HTML_MODE_LEGACY
        )
        holder.ipAddress.text = Html.fromHtml(
            "<b>IP Address  :  </b>" + device.ipAddress,
            Html.FROM_HTML_MODE_LEGACY
        )
        holder.userAgent.text = Html.fromHtml(
            "<b>Agent  :  </b>" + device.userAgent,
            Html.FROM_HTML_MODE_LEGACY
        )
        // A new listener is built on every bind, so a recycled card always carries the device now
        // shown at that position.
        holder.card.setOnClickListener(DeleteDeviceClickListener(this, device))

    }
}
