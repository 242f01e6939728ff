/*
 * Shows a dialog holding a wheel picker of gender choices, preselects the entry whose code matches
 * the given default, and hands the chosen code and its display text to the listener on confirm.
 * The two companion maps share the keys 1 to 3, and these keys are also the picker's values, so
 * one picker value indexes both maps. show() builds the picker and the dialog, then takes over the
 * positive button's click once the dialog is shown, so the result is delivered before it closes.
 */
package com.fensavel.pinecone.view

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.fensavel.pinecone.R
import com.fensavel.pinecone.page.general.KTBaseActivity
import com.fensavel.pinecone.util.ResUtil

class GenderPicker(val activity: KTBaseActivity, val defGender: String?, val listener: OnGenderPickerSelectedListener?) {
    companion object {
        val localizedOptions: HashMap<Int, String> = hashMapOf(
            1 to "男性", 2 to "女性", 3 to "其他/保密"
        )

        val options: HashMap<Int, String> = hashMapOf(
            1 to "male", 2 to "female", 3 to "unknown"
        )

        /**
         * Finds the key whose code equals the argument and returns that key's display text, e.g.
         * "female" finds key 2; a code with no match is returned unchanged.
         */
        fun getGenderLocalizedText(gender: String): String {
            options.forEach {
                if (it.value == gender) {
                    return localizedOptions[it.key] ?: gender
                }
            }
            return gender
        }
    }

    private var picker: NumberPicker? = null
    private var currentVal: Int? = null
    private var dialog: AlertDialog? = null

    fun show() {

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(activity, R.style.BirthdayAndGenderPickerAlertDialog).apply {
                setTitle(R.string.please_select_gender)
            }

        val picker = NumberPicker(activity).also {
            picker = it

            // With no default, value 0 is a placeholder row; otherwise the range starts at 1. In
            // both cases the displayed array must hold exactly max minus min plus one entries.
            if (defGender.isNullOrBlank()) {
                it.minValue = 0
                it.displayedValues = arrayOf("請選擇", "男性", "女性", "其他/保密")
            } else {
                it.minValue = 1
                it.displayedValues = arrayOf("男性", "女性", "其他/保密")
            }
            it.maxValue = 3
            it.value = 0

            // The labeled run stops at the first matching code; an unknown code leaves the value
            // as set just above.
            if (defGender != null) {
                run loop@{
                    options.forEach { entry ->
                        if (entry.value == defGender) {
                            it.value = entry.key
                            return@loop
                        }
                    }
                }
            }

            it.wrapSelectorWheel = false

            // Blocking descendant focus keeps the picker's inner text field from taking focus and
            // opening the keyboard.
            it.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS

            // currentVal stays null until the wheel is actually moved, and confirming without a
            // move delivers nothing.
            it.setOnValueChangedListener { picker, oldVal, newVal ->
                currentVal = newVal
            }

            // The field picker is assigned just above, which this call requires, since it returns
            // early on null.
            changePickerDividerColor()
        }
        builder.setView(picker)

        builder.setNegativeButton(R.string.action_cancel) { _, _ -> }
        builder.setPositiveButton(R.string.action_confirm) { _, _ -> }
        dialog = builder.create()

        dialog?.apply {
            // The buttons exist only once the dialog is shown. Replacing the click listener here
            // stops the automatic dismissal, which is why dismiss is called by hand, and the value
            // > 0 check keeps the placeholder row from being reported.
            setOnShowListener {
                val color = ResUtil.getColor(activity, R.color.colorCode_8A8A8A)
                dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
                dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                    currentVal?.let { value ->
                        if (value > 0) {
                            listener?.result(options[value], localizedOptions[value])
                        }
                    }

                    dialog?.dismiss()
                }
            }
        }
        dialog?.show()
    }

    /**
     * Finds NumberPicker's private divider drawable by field name through reflection. If the field
     * is missing or cannot be set, the exception is swallowed and the default divider remains.
     */
    private fun changePickerDividerColor() {
        if (picker == null) {
            return
        }
        try {
            val fields = NumberPicker::class.java.declaredFields
            for (pf in fields) {
                if (pf.name == "mSelectionDivider") {
                    pf.isAccessible = true
                    val color = ColorDrawable(
                        ResUtil.getColor(
                            activity,
                            R.color.colorCode_DCDCDC
                        )
                    )
                    pf.set(picker, color)
                    break
                }
            }
        } catch (e: Exception) {
        }
    }
}
