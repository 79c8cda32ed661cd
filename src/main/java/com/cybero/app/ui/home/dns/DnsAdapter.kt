/*
 * RecyclerView adapter that lists DnsModel rows, each with an image, a name and a start/stop icon.
 * A row shows the stop icon only when its id equals selectedDnsId and isConnected is true. A tap
 * on the icon goes to listener with the row's position and model. Call init before rows bind, so
 * imageSize is 40dp in pixels and selectedDnsId comes from SettingHolder. Changes to selectedDnsId
 * or isConnected appear only after the rows are bound again.
 */
package com.cybero.app.ui.home.dns

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cybero.app.R
import com.cybero.app.data.local.SettingHolder
import com.cybero.app.data.models.DnsModel
import com.cybero.app.databinding.ItemDnsBinding
import com.cybero.app.utils.dp
import com.cybero.app.utils.ui_tools.AdapterListener
import com.cybero.app.utils.ui_tools.BaseAdapter
import com.cybero.app.utils.ui_tools.BaseHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.lang.ref.WeakReference

class DnsAdapter() : BaseAdapter<DnsModel>() {

    var listener: AdapterListener? = null

    /**
     * Stays 0L until init runs, so no row is selected unless some model has id 0.
     */
    var selectedDnsId = 0L

    /**
     * Pixel size for Glide's override. At 0 before init, the image size is not set properly.
     */
    private var imageSize = 0

    private inner class MainHolder(private val binding: ItemDnsBinding) : BaseHolder(binding.root) {
        fun bind(position: Int, model: DnsModel) {
            with(binding) {
                // DiskCacheStrategy.DATA caches the original downloaded data, so each bind resizes
                // it again to imageSize.
                Glide.with(imgImage)
                    .load(model.image)
                    .override(imageSize)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imgImage)
                // Example: with selectedDnsId 5 and isConnected true, the row with id 5 shows stop
                // and every other row shows start.
                if (model.id == selectedDnsId){
                    if (isConnected){
                        imgStart.setImageResource(R.drawable.ic_dns_stop)
                    }else{
                        imgStart.setImageResource(R.drawable.ic_dns_start)
                    }

                }else{
                    imgStart.setImageResource(R.drawable.ic_dns_start)
                }
                txtName.text = model.name
                imgStart.setOnClickListener {
                    // Passes the position captured at bind time, which can be stale if items move
                    // without a rebind.
                    listener?.onItemClick(position, model)
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val binding: ItemDnsBinding =
            ItemDnsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Only MainHolder instances get bound; any other holder type is left untouched.
        when (holder) {
            is MainHolder -> holder.bind(position, requireItem(position))
        }
    }

    fun init(context: Context){
        // Reads both values once. Later changes in SettingHolder need another init call or a
        // direct assignment.
        WeakReference(context).get()?.let {
            imageSize = it.dp(40)
            selectedDnsId = SettingHolder.getInstance(it).selectedDnsId
        }
    }

    /**
     * Read only during bind, so setting it alone does not redraw the visible icons.
     */
    var isConnected = false
}
