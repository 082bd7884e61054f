/*
 * Lists payment methods in a RecyclerView and lets the user select exactly one. The selected row
 * gets an orange color resource with white text, and the other rows are white with black text. A
 * tap moves the selection and asks the RecyclerView to rebind the old and new rows, and
 * onBindViewHolder repaints them from the stored index. getSelect gives the caller the chosen
 * PayMethod. Icons load through RuntimeConfig.imageEngine, and the context is captured in
 * onCreateViewHolder, so it must be set before any ViewHolder resolves its view ids.
 */
package com.evrano.frame.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evrano.common.utils.SoraResourceUtil
import com.evrano.frame.model.PayMethod
import com.evrano.sdk.config.RuntimeConfig

class PayMethodAdapter(private val list: List<PayMethod>) : RecyclerView.Adapter<PayMethodAdapter.ViewHolder>() {

    private lateinit var context: Context
    /**
     * This is the index of the highlighted row in list. It starts at 0, so with a non-empty list
     * the first method is selected before any tap.
     */
    private var selectedItem: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(SoraResourceUtil.getLayoutId(context, "sora_item_pay_method_layout"), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Colors come only from selectedItem, so a row changes its look only when it is rebound.
        if (selectedItem == position) {
            holder.card.setBackgroundColor(ContextCompat.getColor(context, SoraResourceUtil.getColorId(context, "cora_orange_main")))
            holder.name.setTextColor(Color.WHITE)
        } else {
            holder.card.setBackgroundColor(Color.WHITE)
            holder.name.setTextColor(Color.BLACK)
        }
        RuntimeConfig.imageEngine.load(context, item.payTypeIcon, holder.icon)

        holder.name.text = item.payTypeName

        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected does nothing.
            if (selectedItem == position) return@setOnClickListener
            // The old index is kept so both rows are rebound; e.g. moving from row 0 to row 2
            // notifies item 0 and then item 2.
            val tmp = selectedItem
            selectedItem = holder.adapterPosition
            notifyItemChanged(tmp)
            notifyItemChanged(selectedItem)
        }
    }

    override fun getItemCount(): Int = list.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: ConstraintLayout = itemView.findViewById<ConstraintLayout>(SoraResourceUtil.getId(context, "payMethodItemCard"))!!
        val icon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(SoraResourceUtil.getId(context, "payMethodItemIcon"))!!
        val name: AppCompatTextView = itemView.findViewById<AppCompatTextView>(SoraResourceUtil.getId(context, "payMethodItemName"))!!
    }

    /**
     * Returns the PayMethod at selectedItem, or null when the list is empty.
     */
    fun getSelect(): PayMethod? {
        if (!list.isNullOrEmpty() && selectedItem >= 0) {
            return list[selectedItem]
        }
        return null
    }

}
