/*
 * Stand-in for com.blacksquircle.ui.editorkit.widget.TextProcessor (the EditorKit code editor view),
 * which no registry here serves. A plain EditText, so ActivityServerCustomConfigBinding compiles and
 * a layout naming this class inflates.
 */
package com.blacksquircle.ui.editorkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TextProcessor extends EditText {
    public TextProcessor(Context context) {
        super(context);
    }

    public TextProcessor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextProcessor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
