/*
 * Draws a translucent dark overlay and clears a rectangular window in it, as a crop frame over
 * whatever lies behind. The window's height is about √2 times its width, and it is recomputed from
 * the screen size on every draw. If the window would not fit with 177dp above and below, it
 * shrinks to fit and is centered horizontally. startX, startY and cropHeight expose the last
 * window drawn, so callers can map it back to screen space.
 */
package com.welravel.pixdaddy.game.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ScreenUtils
import com.welravel.pixdaddy.base.util.DensityUtils

class TranslucentRectView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0): AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Kept for the dp-to-px conversions in onDraw.
     */
    private lateinit var context: Context
    /**
     * These stay 0 until the first onDraw and are overwritten on every draw.
     */
    var startX:Float = 0f
        private set
    var startY:Float = 0f
        private set
    var cropHeight:Float = 0f
        private set

    init {
        this.context = context
        init()
    }

    fun init(){
        setBackgroundColor(Color.parseColor("#4c000000"))
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // CLEAR erases pixels under the rectangle instead of painting, which cuts the window out
        // of the overlay.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.isAntiAlias = true
        startX = DensityUtils.dip2pxF(context,24f)
        cropHeight = (ScreenUtils.getScreenWidth() - startX * 2) * 1.414f
        startY = (ScreenUtils.getScreenHeight()/5).toFloat()
        //当高度大于屏幕高度
        if ( (cropHeight + DensityUtils.dip2px(context,177f)) + DensityUtils.dip2px(context,177f) > ScreenUtils.getScreenHeight()){
            cropHeight = ScreenUtils.getScreenHeight() - DensityUtils.dip2pxF(context,177f) * 2
            // The width becomes cropHeight/1.414, which keeps the √2 ratio, and is centered
            // horizontally.
            startX = (ScreenUtils.getScreenWidth() - cropHeight/1.414f)/2
            startY = DensityUtils.dip2pxF(context,177f)
        }
        val rect = RectF(startX, startY, ScreenUtils.getScreenWidth() - startX, startY + cropHeight)
        canvas?.drawRect(rect,paint)
    }

}
