/*
 * Wraps a Spinner in a labelled card layout inflated from view_form_spinner, so a form row gets a
 * title, an optional red mandatory asterisk, a border and a corner radius. Each constructor
 * inflates the layout first, and then the setters style the label and card; the XML constructor
 * reads those settings from attributes. setAdapterData installs an adapter that colours rows by
 * the current selection and can preselect a value, and onItemSelected forwards picks to a typed
 * callback. The selection getters read straight from the inner spinner, so they reflect whatever
 * adapter was last set.
 */
package com.app.viewcomponent

import android.content.Context
import android.util.AttributeSet
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.app.extension.getDp
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.view_form_spinner.view.*

class FormSpinner : LinearLayout {

    private var selectedItems: HashSet<String> = HashSet<String>()
    var marginTop : Int = 0;
    var marginBottom : Int = 0;
    var marginLeft : Int = 0;
    var marginRight : Int = 0;

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_form_spinner, this)
    }

    constructor(context: Context, title: String) : super(context) {
        View.inflate(context, R.layout.view_form_spinner, this)
        setLable(title)
    }

    constructor(context:Context,attributeSet: AttributeSet):super(context,attributeSet){
        View.inflate(context, R.layout.view_form_spinner, this)

        // Values are read by position in the FormSpinner styleable array (0 border, 1 label, 2
        // mandatory, 3 radius), so reordering that array changes which attribute each read gets;
        // the finally block recycles the array even if a setter throws.
        var attributeArray=context!!.obtainStyledAttributes(attributeSet,R.styleable.FormSpinner)
        try {
            var lable = attributeArray.getString(1)
            var radius= attributeArray.getDimensionPixelSize(3,0)
            var isMandatory=attributeArray.getBoolean(2,false)
            var isBorderVisible=attributeArray.getBoolean(0,false)
            setLable(lable,isMandatory)
            setRadius(radius)
            setFieldBorder(isBorderVisible)

        } finally {
            attributeArray.recycle()
        }

    }

    fun setFieldBorder(flag:Boolean){
        // Only true adds a divider-coloured stroke of width 1; false leaves whatever stroke the
        // card already has.
        if(flag){
            card_view.setStrokeColor(resources.getColor(R.color.divider))
            card_view.setStrokeWidth(1)
        }
    }

    fun setRadius(radius:Int){
        // Zero, the XML default, keeps the card's own radius; any other value goes through getDp
        // before it becomes the corner radius.
        if (radius != 0){
            card_view.radius =radius.getDp().toFloat()
        }
    }

    fun setLable(title:String?, isMendatory: Boolean = false){
        // A null title hides the label, and a later non-null title does not make it visible again.
        if(title==null){
            tv_lable.visibility = View.GONE
        }else{
            // The title is joined into HTML, so markup inside it is parsed too; "Name" shows as
            // Name followed by a large bold red asterisk.
            if (isMendatory){
                tv_lable.text= Html.fromHtml(title + "<big><b><font color='#FF0000'>*</font></b></big>")
            }else{
                tv_lable.text=title
            }
        }
    }

    fun <T> setAdapterData(arrayList: List<T>,selectedValue:String?=null,showPropmt:Boolean=false){
        val adapter:ArrayAdapter<T> = object : ArrayAdapter<T>(context,R.layout.row_spinner_item, R.id.tv_spinner,arrayList) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): android.view.View {

                val v =super.getDropDownView(position, convertView, parent)
                val tv = v as TextView

                // In the open list, the row at the spinner's current selection is drawn in the
                // accent colour and every other row in the primary text colour.
                if (position != view_spinner.selectedItemPosition){
                    tv.setTextColor(resources.getColor(R.color.primary_text))

                }else{
                    tv.setTextColor(resources.getColor(R.color.colorAccent))

                }

                return v
            }

            override fun getView(position: Int, convertView: android.view.View?, parent: ViewGroup): android.view.View {
                val textView = super.getView(position, convertView, parent) as TextView
                // With showPropmt, item 0 acts as a prompt: when the closed spinner shows it, it
                // is drawn in the secondary text colour.
                if(position==0 && showPropmt){
                    textView.setTextColor(resources.getColor(R.color.secondary_text))

                }else{
                    textView.setTextColor(resources.getColor(R.color.primary_text))
                }

                return textView
            }

        }
        view_spinner.adapter=adapter
        // Preselects the first item whose toString equals selectedValue; for ["Select","A","B"]
        // and "B" the index is 2. Null, empty or unmatched values leave the adapter's default
        // selection.
        if(selectedValue!=null && selectedValue!=""){
            var index=arrayList.indexOfFirst { it.toString()  == selectedValue }
            if(index!=-1){
                view_spinner.setSelection(index)
            }
        }

    }

    // Replaces any earlier listener on the inner spinner. The item is cast unchecked to T, so T
    // must match the element type given to setAdapterData.
    fun <T> onItemSelected(function: (T, View?, Int, Boolean) -> Unit){
        view_spinner.onItemSelectedListener=object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The last argument flags the final row: with 3 items, position 2 gives true. A
                // null parent gives false and passes null as the item.
                val isLastItem =(parent!= null && parent.count-1==position)
                function(parent?.getItemAtPosition(position) as T,view,position,isLastItem)
            }

            // Losing the selection does not notify the callback.
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun getLable():String{
        return tv_lable.text.toString()
    }

    fun getSpinner():Spinner{
        return view_spinner
    }

    fun getSelectedItem():Any?{
        return view_spinner.selectedItem
    }

    fun getSelectedPosition():Int{
        return view_spinner.selectedItemPosition
    }

    // The same three values as properties, for callers that write spinner.selectedItem,
    // spinner.selectedPosition or spinner.spinner
    val selectedItem: Any?
        @JvmName("selectedItem") get() = getSelectedItem()
    // @JvmName gives these getters JVM names apart from getSelectedItem, getSelectedPosition and
    // getSpinner, whose signatures the default property getters would clash with.
    val selectedPosition: Int
        @JvmName("selectedPosition") get() = getSelectedPosition()
    val spinner: Spinner
        @JvmName("spinner") get() = getSpinner()

    fun setMargin(left:Int,top:Int,right:Int,bottom:Int){
        // The whole layoutParams is replaced, so any earlier width, height or weight is lost; each
        // margin passes through getDp first.
        val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        param.bottomMargin=bottom.getDp()
        param.topMargin=top.getDp()
        param.leftMargin=left.getDp()
        param.rightMargin=right.getDp()
        layoutParams = param
    }

    fun setDisable(){
        // Only the inner spinner changes state; the label and card stay as they are.
        view_spinner.isEnabled=false
        view_spinner.isClickable=false
    }

    fun setEnable(){
        view_spinner.isEnabled=true
        view_spinner.isClickable=true
    }

}
