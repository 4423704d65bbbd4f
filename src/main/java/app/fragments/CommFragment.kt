/*
 * Wires a form of two text inputs, a three-option radio group and an execute button to listener
 * objects, each of which receives this fragment together with a small integer. Unlike the other
 * fragments, this one sends nothing itself. Its public lateinit fields are the state those
 * listeners can reach, and they stay unset until onViewCreated has run. The context is saved in
 * onCreate and the host in onCreateView.
 */
package app.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.galvevel.keys.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import handlers.OnClickHandler
import fragment.BaseFragment
import app.main.callbacks.DataBox
import app.main.callbacks.RadioSelectionListener

class CommFragment : BaseFragment() {
    /**
     * JvmName renames the generated getter to getSavedContext so it does not collide on the JVM
     * with the inherited getContext(). The value is filled in onCreate from requireContext().
     */
    @get:JvmName("getSavedContext") lateinit var context: Context
    /**
     * Declared as a non-null lateinit, unlike host in the sibling fragments, so reading it before
     * onCreateView throws UninitializedPropertyAccessException instead of yielding null.
     */
    lateinit var host: DataBox
    lateinit var btnCommExecute: Button
    lateinit var inputLayout: TextInputLayout
    lateinit var edtComm1: TextInputEditText
    lateinit var edtComm2: TextInputEditText
    lateinit var radioGroupComm: RadioGroup
    lateinit var radioOption1: RadioButton
    lateinit var radioOption2: RadioButton
    lateinit var radioOption3: RadioButton
    lateinit var commLabel1: TextView
    lateinit var commLabel2: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance()
        context=requireContext()

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
    ): View {
        host=(requireActivity() as DataBox)
        return inflater.inflate(R.layout.fragment_comm, container, false)
    }

    override fun onViewCreated(view: View) {
        inputLayout = view.findViewById(R.id.commLay1)
        inputLayout = view.findViewById(R.id.commLay2)
        edtComm1 = view.findViewById(R.id.commEdit1)
        edtComm2 = view.findViewById(R.id.commEdit2)
        radioGroupComm = view.findViewById(R.id.radioGroup)
        radioOption1 = view.findViewById(R.id.option1)
        radioOption2 = view.findViewById(R.id.option2)
        radioOption3 = view.findViewById(R.id.option3)
        commLabel1 = view.findViewById(R.id.tv_leftLabel1)
        commLabel2 = view.findViewById(R.id.tv_leftLabel2)
        btnCommExecute = view.findViewById(R.id.btnCommExecute)
        // The integers 2, 0, 1 and 5 are the only values that tell these listeners apart. The two
        // text watchers use 0 for the first field and 1 for the second.
        radioGroupComm.setOnCheckedChangeListener(RadioSelectionListener(2, this))
        edtComm1.addTextChangedListener(InputTextWatcher(0, this))
        edtComm2.addTextChangedListener(InputTextWatcher(1, this))
        btnCommExecute.setOnClickListener(OnClickHandler(5,this))
    }

}
