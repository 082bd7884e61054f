/*
 * Shows the alternative login channels as icons in a RecyclerView and reports taps to a registered
 * listener. The adapter takes its context from the parent in onCreateViewHolder, and the inner
 * ViewHolder and onBindViewHolder use it to look up resource ids by name through SoraResourceUtil.
 * Each bind loads the channel's remote icon with Glide. For the visitor, phone and TapTap channels
 * it also sets a bundled drawable as Glide's error image. The listener is read when a click
 * happens, so one set after binding still receives taps.
 */
package com.evrano.frame.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evrano.common.utils.SoraResourceUtil
import com.evrano.frame.model.OtherLoginChannel
import com.evrano.login.plugin.LoginChannel

class OtherLoginChannelAdapter(private val channelList: List<OtherLoginChannel>) :
    RecyclerView.Adapter<OtherLoginChannelAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder before each ViewHolder is built, because the ViewHolder's
     * initializer reads it; building a ViewHolder before that would throw on the uninitialized
     * lateinit.
     */
    private lateinit var context: Context
    /**
     * Stays null until setItemClickListener is called, and taps before that are ignored.
     */
    private var itemClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(SoraResourceUtil.getLayoutId(context, "sora_item_login_channel_layout"), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = channelList[position]
        // Built-in fallback icon for known channels, used when the remote icon fails to load
        val invalidId = when(item.oType) {
            LoginChannel.VISITOR.channel -> "sora_visitor_login_icon"
            LoginChannel.PHONE.channel -> "sora_phone_login_icon"
            LoginChannel.TAP_TAP.channel -> "sora_tap_tap_login_icon"
            else -> ""
        }
        // Channels with no bundled icon get no error image in Glide.
        if (invalidId.isBlank()) {
            Glide.with(context).load(item.icon).into(holder.icon)
        } else {
            val drawableId = SoraResourceUtil.getDrawableId(context, invalidId)
            Glide.with(context).load(item.icon).error(drawableId).into(holder.icon)
        }

        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(item)
        }
    }

    override fun getItemCount(): Int = channelList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes construction fail if the inflated layout has no view with this id.
         */
        val icon: AppCompatImageView = itemView.findViewById<AppCompatImageView>(SoraResourceUtil.getId(context, "loginChannelItemIcon"))!!
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(channel: OtherLoginChannel)
    }
}
