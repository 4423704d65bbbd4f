/*
 * Shows the alarm-time screen from activity_alert and connects its two buttons to
 * TimePickerClickListener, with code 0 on the time-picker button and code 1 on the set-alarm
 * button. onCreate keeps the fragment across configuration changes and caches the context.
 * onCreateView takes the host activity as the DataBox callback, so the host must implement
 * DataBox. selectedTime starts as null, and now is captured once when the fragment object is
 * built.
 */
package app.fragments

import android.content.Context
import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.galvevel.keys.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fragment.BaseFragment
import app.main.callbacks.DataBox

class AlarmEditFragment : BaseFragment() {

    /**
     * The getter is compiled as getSavedContext rather than getContext. The field is only set in
     * onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    @get:JvmName("getSavedContext") lateinit var context: Context
    var callback: DataBox? = null
    lateinit var timeInput: TextInputEditText
    lateinit var btnTimePicker: MaterialButton
    lateinit var btnSetAlarm: Button
    var selectedTime: Calendar? = null
    val now: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View? {
        // Throws ClassCastException if the host activity does not implement DataBox.
        callback = requireActivity() as DataBox
        return inflater.inflate(R.layout.activity_alert, container, false)
    }

    override fun onViewCreated(view: View) {
        val layout: TextInputLayout = view.findViewById(R.id.edTime)
        timeInput = view.findViewById(R.id.tvTime)
        btnTimePicker = view.findViewById(R.id.btnSelectTime)
        btnSetAlarm = view.findViewById(R.id.btnSetAlarm)

        // The picker button's label is set in code every time the view is created, whatever text
        // the layout gives it.
        btnTimePicker.setText("Select Alarm Time")
        btnTimePicker.setOnClickListener(TimePickerClickListener(this, 0))
        btnSetAlarm.setOnClickListener(TimePickerClickListener(this, 1))
    }

    override fun onCreate(save: Bundle?) {
        super.onCreate(save)
        retainInstance()
        context = requireContext()
    }

}
