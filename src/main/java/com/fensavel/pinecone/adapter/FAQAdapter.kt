/*
 * Lists FAQ entries with a question and an HTML-rendered answer whose links can be tapped.
 * setValues copies the given items into a fresh list, announcing removal of the old rows first and
 * insertion of the new ones after; null or empty input leaves the adapter with no rows.
 */
package com.fensavel.pinecone.adapter

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.R
import com.fensavel.pinecone.model.PconeFAQ

class FAQAdapter :   RecyclerView.Adapter<FAQAdapter.ViewHolder>() {

    private var mValues: ArrayList<PconeFAQ>? = null

    fun setValues(items: List<PconeFAQ>?) {
        // The old size is taken before clearing; with 3 old and 5 new items the adapter reports 3
        // removed at 0, then 5 inserted at 0.
        val oldSize = mValues?.size ?: 0
        mValues?.clear()
        notifyItemRangeRemoved(0, oldSize)
        if (!items.isNullOrEmpty()) {
            mValues = ArrayList(items)
            notifyItemRangeInserted(0, mValues!!.size)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_faq_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.mItem = mValues?.getOrNull(position)
        holder.mQuestion.text = holder.mItem?.question
        setHTMLText(holder.mAnswer, holder.mItem?.answer)
    }

    private fun setHTMLText(textView: TextView, data: String?) {
        // HTML ignores plain newlines, so each one becomes a <br /> to keep the answer's line
        // breaks.
        val replace = data?.replace("\n".toRegex(), "<br />")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(
                replace,
                Html.FROM_HTML_MODE_LEGACY
            ) // for 24 api and more
        } else {
            @Suppress("DEPRECATION")
            textView.text = Html.fromHtml(replace)
        }
        // Without a movement method, links in the spanned text render but do not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getItemCount(): Int {
        return mValues?.size ?: 0
    }


    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mQuestion: TextView = mView.findViewById(R.id.question)
        val mAnswer: TextView = mView.findViewById(R.id.answer)
        var mItem: PconeFAQ? = null
    }
}
