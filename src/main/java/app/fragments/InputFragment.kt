/*
 * Inflates the input screen and keeps its two text fields for other code to read. Its button gets
 * an OnClickHandler built with code 6 and this fragment.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.main.callbacks.DataBox
import com.galvevel.keys.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import fragment.BaseFragment
import handlers.OnClickHandler

class InputFragment : BaseFragment() {
    lateinit var edtFirst: TextInputEditText
    lateinit var edtSecond: TextInputEditText
    var dataBox: DataBox? = null

    /**
     * The getter is emitted under the JVM name getSavedContext, so it does not take the name
     * getContext. The value is set once in onCreate.
     */
    @get:JvmName("getSavedContext") lateinit var context: Context

    override fun onCreateView(
        inflater: LayoutInflater,
            container: ViewGroup?,
    ): View? {
        // Throws ClassCastException if the host activity does not implement DataBox.
        dataBox = requireActivity() as DataBox
        return inflater.inflate(R.layout.fragment_input, container, false)
    }

    override fun onViewCreated(view: View) {
        val layoutFirst: TextInputLayout = view.findViewById(R.id.layout_first)
        val layoutSecond: TextInputLayout = view.findViewById(R.id.layout_second)
        edtFirst = view.findViewById(R.id.edt_first_input)
        edtSecond = view.findViewById(R.id.edt_second_input)
        val btnGetData: Button = view.findViewById(R.id.btn_get_data)
        btnGetData.setOnClickListener(OnClickHandler(6, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance()
        context = requireContext()
    }
}
