/*
 * Shows a dialog with a date picker for choosing a birthday, preset to the default year, month and
 * day. show() inflates the layout, stores the DatePicker and recolours its dividers. It then
 * builds the dialog and wires the buttons once the dialog is shown. A date is sent to the listener
 * only if it lies before the current time. Otherwise the dialog stays open and a bottom toast asks
 * for a valid date.
 */
package com.fensavel.pinecone.view

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.ResUtil
import com.fensavel.pinecone.util.ToastUtil
import java.lang.reflect.Field
import java.util.Calendar
import java.util.Date

/**
 * Show birthday picker dialog
 */
class BirthdayPicker
/**
 * Construct object
 *
 * @param activity
 * @param defYear
 * @param defMonth
 * @param defDay
 * @param listener [OnBirthdayPickerSelectedListener]
 */
(val activity: KTBaseActivity, val defYear: Int, val defMonth: Int, val defDay: Int, val listener: OnBirthdayPickerSelectedListener?) {

    /**
     * Birthday picker widget
     */
    private var picker: DatePicker? = null

    /**
     * The dialog.
     */
    private var dialog: AlertDialog? = null

    /**
     * Show prompt dialog
     */
    fun show() {
        val layout = activity.layoutInflater
        val builder = AlertDialog.Builder(activity, R.style.BirthdayAndGenderPickerAlertDialog)
        builder.setTitle(R.string.please_select_your_birthday)

        val customizeLayout = layout.inflate(R.layout.birthday_spinner_date_picker_layout, null)

        picker = customizeLayout.findViewById(R.id.birthday_datepicker)
        // DatePicker months are zero-based, so defMonth and the month passed to the listener range
        // over 0 to 11.
        picker?.updateDate(defYear, defMonth, defDay)

        // This must run after picker is assigned; if picker is null, nothing is recoloured.
        changePickerDividerColor()
        builder.setView(customizeLayout)
        builder.setNegativeButton(R.string.action_cancel) { dialog, which -> }
        // These empty listeners only create the buttons. The positive click is replaced in the
        // show listener, so the dialog is not dismissed automatically.
        builder.setPositiveButton(R.string.action_confirm) { dialog, which -> }

        dialog = builder.create()
        // Dialog buttons only exist once the dialog is shown, which is why the colour change and
        // click override are placed here.
        dialog?.setOnShowListener {
            val cancelBtnColor = ResUtil.getColor(activity, R.color.colorCode_8A8A8A)
            dialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(cancelBtnColor)

            dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                picker?.let { picker->
                    val chosenDate = Calendar.getInstance()
                    // set() keeps the current time of day, so choosing today gives a moment just
                    // before the Date() created next and usually passes.
                    chosenDate.set(picker.year, picker.month, picker.dayOfMonth)
                    if (chosenDate.time.before(Date())) {
                        listener?.result(picker.year, picker.month, picker.dayOfMonth)
                        // The dialog is dismissed only after a past date has been reported.
                        dialog?.dismiss()
                    } else {
                        ToastUtil.showBottomToast(activity, activity.getString(R.string.please_select_valid_date))
                    }
                }
            }
        }
        dialog?.show()
    }

    /**
     * Change picker divider color
     */
    private fun changePickerDividerColor() {
        picker?.apply {
            try {
                // Goes through the picker's first child and that child's first child, then through
                // its children. Each NumberPicker found there has its private mSelectionDivider
                // field replaced by reflection with a colour drawable.
                val datePickerDialogViewGroup: ViewGroup? = getChildAt(0) as? ViewGroup
                val contentView: ViewGroup? = datePickerDialogViewGroup?.getChildAt(0) as? ViewGroup
                contentView?.let { view: ViewGroup ->
                    (0 until view.childCount).forEach {
                        val numberPicker = view.getChildAt(it) as? NumberPicker
                        numberPicker?.let { picker ->
                            val pickerFields = NumberPicker::class.java.declaredFields
                            pickerFields.forEach {  pickerField: Field ->
                                if ("mSelectionDivider" == pickerField.name) {
                                    pickerField.isAccessible = true
                                    pickerField.set(picker,
                                            ColorDrawable(ResUtil.getColor(activity, R.color.colorCode_DCDCDC)))
                                    // This only moves on to the next field, because return@forEach
                                    // does not stop the loop. Any reflection failure is swallowed,
                                    // and the default dividers stay.
                                    return@forEach
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Do nothing
            }
        }
    }
}
