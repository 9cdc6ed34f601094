/*
 * Builds a tile from view_home_button that shows a title, a subtitle and an icon. The code
 * constructors accept nulls and show empty text or no image. The XML constructor instead requires
 * all three attributes and throws if any is absent. Getters read the text back from the views, and
 * setMargin swaps in fresh layout parameters.
 */
package com.app.viewcomponent

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.app.extension.getDp
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.view_home_button.view.*

class HomeButton : LinearLayout{

    var marginTop : Int = 0;
    var marginBottom : Int = 0;
    var marginLeft : Int = 0;
    var marginRight : Int = 0;

    constructor(context:Context) : super(context) {
        View.inflate(context, R.layout.view_home_button, this)
    }

    constructor(context:Context,title:String?,subTitle:String?,drawable: Drawable?) : super(context) {
        View.inflate(context, R.layout.view_home_button, this)

        setTitle(title)
        setSubTitle(subTitle)
        setIcon(drawable)
    }

    constructor(context:Context, attributeSet: AttributeSet):super(context,attributeSet){
        View.inflate(context, R.layout.view_home_button, this)

        // Attributes are read by position: 0 icon, 1 subtitle, 2 title. A missing one throws
        // RuntimeException, and the finally block still recycles the array.
        var attributeArray=context.obtainStyledAttributes(attributeSet,R.styleable.HomeButton)
        try {
            var title = attributeArray.getString(2)
            var subtitle= attributeArray.getString(1)
            var icon= attributeArray.getDrawable(0)


            if(title==null){
                throw  RuntimeException("No title provided")
            }
            if(subtitle==null){
                throw  RuntimeException("No subtitle provided")
            }
            if(icon==null){
                throw  RuntimeException("No icon provided")
            }

            setTitle(title)
            setSubTitle(subtitle)
            setIcon(icon)

        } finally {
            attributeArray.recycle()
        }

    }

    fun setTitle(title:String?){
        // Null clears the title, so getTitle then returns empty text; setSubTitle below follows
        // the same rule.
        if(title==null)
            tv_title.text=""
        else
            tv_title.text=title

    }

    fun setSubTitle(subTitle:String?){
        if(subTitle==null)
            tv_subtitle.text=""
        else
        tv_subtitle.text=subTitle
    }

    fun setIcon(drawable:Drawable?){
        // A null drawable clears the icon.
        image_icon.setImageDrawable(drawable)
    }

    fun getTitle():String{
        return tv_title.text.toString()
    }

    fun getSubTitle():String{
        return tv_subtitle.text.toString()
    }

    fun setMargin(left:Int,top:Int,right:Int,bottom:Int){
        // The old layout params, including width and height, are discarded; each margin goes
        // through getDp first.
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        param.bottomMargin=bottom.getDp()
        param.topMargin=top.getDp()
        param.leftMargin=left.getDp()
        param.rightMargin=right.getDp()
        layoutParams = param
    }

}
