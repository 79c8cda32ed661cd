/*
 * A profile row that inflates its own layout and takes a title, an icon and an optional colour
 * from layout attributes. Callers fill in the value text later through setValue. Click listeners
 * go to the inner card, not to this frame.
 */
package com.cybero.app.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cybero.app.R
import com.cybero.app.databinding.ViewProfileItemBinding
import com.cybero.app.utils.setTextColorRes
import com.cybero.app.utils.setTint

class ProfileItemView(ctx: Context, attrs: AttributeSet) : FrameLayout(ctx, attrs) {

    private val binding: ViewProfileItemBinding

    init {
        val mInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        binding = ViewProfileItemBinding.inflate(mInflater, this, true)

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProfileItemView, 0, 0
        )

        // A missing title becomes an empty string, so the text is never null.
        val title = a.getString(R.styleable.ProfileItemView_piv_title)?:""
        val icon = a.getDrawable(R.styleable.ProfileItemView_piv_icon)
        val textColor = a.getResourceId(R.styleable.ProfileItemView_piv_color, 0)
        a.recycle()


        binding.pivTitle.text = title
        binding.pivIcon.setImageDrawable(icon)


        // A resource id of 0 means no colour was given, so the title and icon keep the colours set
        // in the inflated layout.
        if (textColor != 0) {
            binding.pivTitle.setTextColorRes(textColor)
            binding.pivIcon.setTint(textColor)

        }



    }

    fun setValue(value: String) {
        binding.pivValue.text = value
    }

    /**
     * The listener is forwarded to the inner card, so taps on the card fire it even though the
     * card covers this frame.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.cardParent.setOnClickListener(l)
    }
}
