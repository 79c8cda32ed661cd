/*
 * Renders a speed value above its per-second unit label into a bitmap. Both lines are measured
 * with their own paints, the bitmap is sized to the wider one plus padding, and each line is drawn
 * centred horizontally at a fixed baseline.
 */
package com.dormenia.app.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

object ImageUtils {
    fun createBitmapFromString(
        speed: String,
        units: String,
    ): Bitmap {
        val title = "$units/s"

        // Create Paint object for speed
        val paintSpeed =
            Paint().apply {
                isAntiAlias = true
                textSize = 55f
                textAlign = Paint.Align.CENTER
            }
        // Create Paint object for title (units/s)
        val paintTitle =
            Paint().apply {
                isAntiAlias = true
                textSize = 40f
                textAlign = Paint.Align.CENTER
            }
        val boundsSpeed = Rect()
        paintSpeed.getTextBounds(speed, 0, speed.length, boundsSpeed)
        val boundsTitle = Rect()
        paintTitle.getTextBounds(title, 0, title.length, boundsTitle)
        val height = 90

        // Using the wider of the two widths keeps both lines inside the bitmap. With speed 100 px
        // and title 80 px wide, the bitmap is 110 px and both lines centre at x = 55, which leaves
        // 5 px on each side.
        val width = if (boundsSpeed.width() > boundsTitle.width()) {
            boundsSpeed.width()
        } else {
            boundsTitle.width()
        }

        // Create bitmap
        val bitmap = Bitmap.createBitmap(width + 10, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Draw speed text (e.g., 12.5) in middle
        canvas.drawText(speed, (width / 2f) + 5, 50f, paintSpeed)

        // Draw "MB/s" at bottom
        canvas.drawText(title, (width / 2f) + 5, 90f, paintTitle)

        return bitmap
    }
}
