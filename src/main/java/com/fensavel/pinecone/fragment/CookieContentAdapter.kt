/*
 * Shows a list of HttpCookie objects as rows of name, value and domain, and copies a cookie's
 * value to the clipboard when its value cell is tapped. setCookieData replaces the whole list and
 * sends item-level change notifications. The Context saved in onCreateViewHolder is what
 * copyTextToClipboard later uses for the clipboard service and the toast.
 */
package com.fensavel.pinecone.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.pinecone.databinding.RowSecretChannelChooserCookieBinding
import java.net.HttpCookie

class CookieContentAdapter : RecyclerView.Adapter<CookieContentAdapter.CookieContentViewHolder>() {

    private val cookieData = ArrayList<HttpCookie>()
    /**
     * Stays null until the first view holder is created, then holds the parent view's context.
     */
    private var ctx: Context? = null

    class CookieContentViewHolder(val binding: RowSecretChannelChooserCookieBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookieContentViewHolder {
        ctx = parent.context

        val view = RowSecretChannelChooserCookieBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CookieContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: CookieContentViewHolder, position: Int) {
        cookieData[position].name
        holder.binding.col0.text = cookieData[position].name
        holder.binding.col1.text = cookieData[position].value
        holder.binding.col2.text = cookieData[position].domain

        holder.binding.col1.setOnClickListener {
            val key = cookieData[position].name
            // The value is read back from the cell's text, not from the cookie, and the cookie
            // name serves as the label.
            val value = holder.binding.col1.text.toString()
            copyTextToClipboard(key, value)
        }
    }

    override fun getItemCount(): Int {
        return cookieData.size
    }

    fun setCookieData(cookies: List<HttpCookie>?) {
        if (cookies == null || cookies.isEmpty()) {
            // Removing from the end backward keeps each index passed to notifyItemRemoved valid
            // for the list as it stands at that moment. An already empty list runs the loop zero
            // times.
            for (i in cookieData.size - 1 downTo 0) {
                cookieData.removeAt(i)
                notifyItemRemoved(i)
            }
        } else {
            // The removal is announced with the old size before clear, and then each new cookie at
            // its own index. For example, 2 old cookies and 3 new ones give a removal of range
            // 0..1, then inserts at 0, 1 and 2.
            notifyItemRangeRemoved(0, cookieData.size)
            cookieData.clear()
            cookies.forEachIndexed { index, cookie ->
                cookieData.add(cookie)
                notifyItemInserted(index)
            }
        }
    }

    private fun copyTextToClipboard(copiedType: String, text: String) {
        // If no holder has been created yet, ctx is null, so the clipboard is null and the safe
        // call skips setPrimaryClip.
        val clipboard = ctx?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("$copiedType 已複製", text)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(ctx, "$copiedType 已複製", Toast.LENGTH_SHORT).show()
    }
}
