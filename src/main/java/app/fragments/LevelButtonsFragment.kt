/*
 * Presents fourteen top-row and fourteen bottom-row buttons plus a radio choice, and builds a
 * short comma-separated command for the host activity. onCreateView captures the host activity as
 * a DataBox and inflates the layout. onViewCreated binds every button and attaches an
 * IndexedClickListener that carries this fragment and a fixed index. sendAverageCommand reads the
 * radio state and forwards its command through MainActivity.sendCommand. It therefore depends on
 * onViewCreated having bound radioBtnAvg and on the host being a MainActivity.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import fragment.BaseFragment
import app.main.callbacks.DataBox
import com.galvevel.keys.MainActivity
import com.galvevel.keys.R
import com.google.android.material.button.MaterialButton

class LevelButtonsFragment : BaseFragment() {

    /**
     * Set in onCreateView by casting the host activity, and that cast throws if the activity does
     * not implement DataBox. sendAverageCommand later force-unwraps it and casts it again to
     * MainActivity.
     */
    var dataBox: DataBox? = null
    /**
     * The number in each name is not the listener index assigned in onViewCreated; for example,
     * btnTop5 gets 2 and btnTop90 gets 11.
     */
    lateinit var btnTop0: MaterialButton
    lateinit var btnTop5: MaterialButton
    lateinit var btnTop10: MaterialButton
    lateinit var btnTop20: MaterialButton
    lateinit var btnTop30: MaterialButton
    lateinit var btnTop40: MaterialButton
    lateinit var btnTop50: MaterialButton
    lateinit var btnTop60: MaterialButton
    lateinit var btnTop70: MaterialButton
    lateinit var btnTop80: MaterialButton
    lateinit var btnTop90: MaterialButton
    lateinit var btnTop100: MaterialButton
    lateinit var btnTop150: MaterialButton
    lateinit var btnTop200: MaterialButton
    /**
     * The bottom row is bound to ids buttonM0 through buttonM13, in the same order as these
     * fields.
     */
    lateinit var btnBtm0: MaterialButton
    lateinit var btnBtm5: MaterialButton
    lateinit var btnBtm10: MaterialButton
    lateinit var btnBtm20: MaterialButton
    lateinit var btnBtm30: MaterialButton
    lateinit var btnBtm40: MaterialButton
    lateinit var btnBtm50: MaterialButton
    lateinit var btnBtm60: MaterialButton
    lateinit var btnBtm70: MaterialButton
    lateinit var btnBtm80: MaterialButton
    lateinit var btnBtm90: MaterialButton
    lateinit var btnBtm100: MaterialButton
    lateinit var btnBtm150: MaterialButton
    lateinit var btnBtm200: MaterialButton

    /**
     * Read only by sendAverageCommand, where checked means mode 1 and unchecked means mode 2.
     */
    lateinit var radioBtnAvg: RadioButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,): View {
        dataBox = requireActivity() as DataBox
        return inflater.inflate(R.layout.fragment_level_buttons, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance()
        requireContext()
    }

    override fun onViewCreated(view: View) {
        // Top-row fields take ids buttonL0 through buttonL13 in field order. All of these are
        // lateinit, so nothing may read them before this method has run.
        btnTop0 = view.findViewById(R.id.buttonL0)
        btnTop5 = view.findViewById(R.id.buttonL1)
        btnTop10 = view.findViewById(R.id.buttonL2)
        btnTop20 = view.findViewById(R.id.buttonL3)
        btnTop30 = view.findViewById(R.id.buttonL4)
        btnTop40 = view.findViewById(R.id.buttonL5)
        btnTop50 = view.findViewById(R.id.buttonL6)
        btnTop60 = view.findViewById(R.id.buttonL7)
        btnTop70 = view.findViewById(R.id.buttonL8)
        btnTop80 = view.findViewById(R.id.buttonL9)
        btnTop90 = view.findViewById(R.id.buttonL10)
        btnTop100 = view.findViewById(R.id.buttonL11)
        btnTop150 = view.findViewById(R.id.buttonL12)
        btnTop200 = view.findViewById(R.id.buttonL13)
        btnBtm0 = view.findViewById(R.id.buttonM0)
        btnBtm5 = view.findViewById(R.id.buttonM1)
        btnBtm10 = view.findViewById(R.id.buttonM2)
        btnBtm20 = view.findViewById(R.id.buttonM3)
        btnBtm30 = view.findViewById(R.id.buttonM4)
        btnBtm40 = view.findViewById(R.id.buttonM5)
        btnBtm50 = view.findViewById(R.id.buttonM6)
        btnBtm60 = view.findViewById(R.id.buttonM7)
        btnBtm70 = view.findViewById(R.id.buttonM8)
        btnBtm80 = view.findViewById(R.id.buttonM9)
        btnBtm90 = view.findViewById(R.id.buttonM10)
        btnBtm100 = view.findViewById(R.id.buttonM11)
        btnBtm150 = view.findViewById(R.id.buttonM12)
        btnBtm200 = view.findViewById(R.id.buttonM13)

        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        radioBtnAvg = view.findViewById(R.id.radioAvg)
        val radioBtnSL = view.findViewById<RadioButton>(R.id.radioSL)

        // Indices do not follow row order, but across both rows each value from 0 to 27 is used
        // exactly once. Top 0 is 0, top 5 is 2, top 10 to 80 are 12 to 19, top 90 is 11, and top
        // 100 to 200 are 20 to 22. Bottom 0 to 30 are 23 to 27, bottom 40 is 1, and bottom 50 to
        // 200 are 3 to 10. Changing one index without adjusting another creates a duplicate.
        btnTop0.setOnClickListener(IndexedClickListener(this, 0))
        btnTop5.setOnClickListener(IndexedClickListener(this, 2))
        btnTop10.setOnClickListener(IndexedClickListener(this, 12))
        btnTop20.setOnClickListener(IndexedClickListener(this, 13))
        btnTop30.setOnClickListener(IndexedClickListener(this, 14))
        btnTop40.setOnClickListener(IndexedClickListener(this, 15))
        btnTop50.setOnClickListener(IndexedClickListener(this, 16))
        btnTop60.setOnClickListener(IndexedClickListener(this, 17))
        btnTop70.setOnClickListener(IndexedClickListener(this, 18))
        btnTop80.setOnClickListener(IndexedClickListener(this, 19))
        btnTop90.setOnClickListener(IndexedClickListener(this, 11))
        btnTop100.setOnClickListener(IndexedClickListener(this, 20))
        btnTop150.setOnClickListener(IndexedClickListener(this, 21))
        btnTop200.setOnClickListener(IndexedClickListener(this, 22))
        btnBtm0.setOnClickListener(IndexedClickListener(this, 23))
        btnBtm5.setOnClickListener(IndexedClickListener(this, 24))
        btnBtm10.setOnClickListener(IndexedClickListener(this, 25))
        btnBtm20.setOnClickListener(IndexedClickListener(this, 26))
        btnBtm30.setOnClickListener(IndexedClickListener(this, 27))
        btnBtm40.setOnClickListener(IndexedClickListener(this, 1))
        btnBtm50.setOnClickListener(IndexedClickListener(this, 3))
        btnBtm60.setOnClickListener(IndexedClickListener(this, 4))
        btnBtm70.setOnClickListener(IndexedClickListener(this, 5))
        btnBtm80.setOnClickListener(IndexedClickListener(this, 6))
        btnBtm90.setOnClickListener(IndexedClickListener(this, 7))
        btnBtm100.setOnClickListener(IndexedClickListener(this, 8))
        btnBtm150.setOnClickListener(IndexedClickListener(this, 9))
        btnBtm200.setOnClickListener(IndexedClickListener(this, 10))

    }

    /**
     * Price is the first parameter but the last field of the command, while risk sits before it.
     * For price 150 and risk 3 with the average radio checked, the command is 11,1,3,150. With the
     * radio unchecked it is 11,2,3,150.
     */
    fun sendAverageCommand(price: Int, risk: Int) {
        // Throws if called before onViewCreated, because radioBtnAvg is still unset then.
        val riskType: Int = if (radioBtnAvg.isChecked) 1 else 2

        // Command format: 11,<mode>,<risk>,<price>
        val command = "11,$riskType,$risk,$price"
        (dataBox!! as MainActivity).sendCommand(command)
    }
}
