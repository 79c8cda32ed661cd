/*
 * A text view that is made clickable on creation and gets the same clickable() setup as the image
 * view.
 */
package com.cybero.app.custom_views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cybero.app.utils.clickable

class ClickableTextView(ctx: Context, attrs: AttributeSet) : AppCompatTextView(ctx, attrs) {

    init {
        isClickable = true
        clickable()
    }


}
