/*
 * A status overlay that switches between loading, error, empty and normal states by toggling its
 * progress bar, refresh frame and empty panel. It shows itself in the first three states and hides
 * itself in the normal state. After each switch it calls the matching listener method. A tap on
 * the refresh frame calls onReload.
 */
package com.cybero.app.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cybero.app.databinding.ViewUiStatusBinding

class UiStatusView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {
    private lateinit var binding: ViewUiStatusBinding
    /**
     * Nullable and set after construction; each state method changes visibility first and then
     * notifies it, so a missing listener only skips the callback.
     */
    var listener: UiStatusListener? = null


    init {
        val mInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = ViewUiStatusBinding.inflate(mInflater, this, true)


        binding.vusFrameRefresh.setOnClickListener {
            listener?.onReload()
        }
    }

    interface UiStatusListener {
        fun onLoading()
        fun onError()
        fun onEmpty()
        fun onNormal()
        fun onReload()
    }


    fun loading() {
        binding.vusProgressBar.visibility = View.VISIBLE
        binding.vusFrameRefresh.visibility = View.GONE
        binding.vusLinearEmpty.visibility = View.GONE
        visibility = View.VISIBLE

        listener?.onLoading()
    }

    fun error() {
        binding.vusProgressBar.visibility = View.GONE
        binding.vusFrameRefresh.visibility = View.VISIBLE
        binding.vusLinearEmpty.visibility = View.GONE
        visibility = View.VISIBLE

        listener?.onError()
    }

    fun normal() {
        binding.vusProgressBar.visibility = View.GONE
        binding.vusFrameRefresh.visibility = View.GONE
        binding.vusLinearEmpty.visibility = View.GONE
        visibility = View.GONE

        listener?.onNormal()
    }

    /**
     * Both arguments are string resource ids. The title goes through getString, which drops
     * styling, and the text through getText, which keeps styled spans.
     */
    fun empty(title: Int, text: Int) {
        binding.vusProgressBar.visibility = View.GONE
        binding.vusFrameRefresh.visibility = View.GONE
        visibility = View.VISIBLE

        binding.vusTxtTitle.text = context.getString(title)
        binding.vusTxtText.text = context.getText(text)
        binding.vusLinearEmpty.visibility = View.VISIBLE

        listener?.onEmpty()
    }


}
