/*
 * An image view that is clickable from creation and gets the shared clickable() setup. It reads
 * the auto_mirror attribute and marks its drawable as auto-mirrored so that it can flip in
 * right-to-left layouts.
 */
package com.cybero.app.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cybero.app.R
import com.cybero.app.utils.clickable

class ClickableImageView(ctx: Context, attrs: AttributeSet) : AppCompatImageView(ctx, attrs) {


    init {
        isClickable = true
        clickable()

        //get auto mirror
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ClickableImageView, 0, 0
        )

        // Defaults to false when the attribute is absent, so the drawable is mirrored only when
        // the layout asks for it.
        val autoMirror = a.getBoolean(R.styleable.ClickableImageView_auto_mirror, false)
        a.recycle()
        drawable?.apply {
            isAutoMirrored = autoMirror
            setImageDrawable(this)
        }

    }
}
