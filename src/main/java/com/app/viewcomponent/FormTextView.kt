/*
 * Shows a form label inflated from view_form_textview, with a red asterisk added when the field is
 * mandatory. The XML constructor reads the label and the mandatory flag from attributes and passes
 * both to setLable. The code constructors set only a plain label or none.
 */
package com.app.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.app.extension.getDp
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.view_form_textview.view.*

class FormTextView : LinearLayout{

    // Holds the mandatory flag read from XML; it stays false when the view is built in code.
    private var mandatory:Boolean=false

    constructor(context:Context) : super(context) {
        View.inflate(context, R.layout.view_form_textview, this)
    }

    constructor(context:Context,title:String) : super(context) {
        View.inflate(context, R.layout.view_form_textview, this)
        setLable(title)
    }

    constructor(context:Context,attributeSet: AttributeSet):super(context,attributeSet){
        View.inflate(context, R.layout.view_form_textview, this)

        // The label and the mandatory flag are read from the FormLableTextView styleable; the
        // array is recycled in finally even if setLable throws.
        var attributeArray=context!!.obtainStyledAttributes(attributeSet,R.styleable.FormLableTextView)
        try {
            // The label is read by raw position 0, while the flag uses the generated index
            // constant.
            var lable = attributeArray.getString(0)
            mandatory=attributeArray.getBoolean(R.styleable.FormLableTextView_formMandatory,false)
            setLable(lable,mandatory)

        } finally {
            attributeArray.recycle()
        }
    }

    fun setLable(title:String?, isMendatory: Boolean = false){
        // Null hides the label, and nothing here makes it visible again; a mandatory title gets a
        // large bold red asterisk appended as HTML.
        if(title==null){
            tv_lable.visibility = View.GONE
        }else{
            if (isMendatory){
                tv_lable.text= Html.fromHtml(title + "<big><b><font color='#FF0000'>*</font></b></big>")
            }else{
                tv_lable.text=title
            }
        }
    }

    fun setMargin(left:Int, top:Int, right:Int, bottom:Int){
        // New MATCH_PARENT by WRAP_CONTENT params replace the old ones, with each margin passed
        // through getDp.
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        param.bottomMargin=bottom.getDp()
        param.topMargin=top.getDp()
        param.leftMargin=left.getDp()
        param.rightMargin=right.getDp()
        layoutParams = param
    }

}
