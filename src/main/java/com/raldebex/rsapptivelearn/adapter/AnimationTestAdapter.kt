/*
 * Shows each string of a list as a tappable row. The row text is the CHARACTER_ARRAY entry at the
 * same index, a space, then the string, all parsed as HTML. A tap on the text passes that row's
 * string to the registered listener.
 */
package com.raldebex.rsapptivelearn.adapter

import android.app.Activity
import android.app.Dialog
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldebex.rsapptivelearn.R
import com.raldebex.rsapptivelearn.parse.ParseContent
import java.util.ArrayList

class AnimationTestAdapter(val mActivity: Activity, val mList: ArrayList<String>, val mDialog: Dialog)
    :RecyclerView.Adapter<AnimationTestAdapter.ViewHolder>(){
    /**
     * Null until setClickListener is called, so taps before then do nothing.
     */
    var onClickListener: OnClickListener? = null
    interface OnClickListener{
        fun onClick(ans:String)
    }

    fun setClickListener(onClickListener: OnClickListener){
        this.onClickListener = onClickListener
    }

    class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        val txtAnswer: TextView = view.findViewById(R.id.spinnerText)
        val layout: LinearLayout = view.findViewById(R.id.layoutDetail)

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.simple_spinner_items, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.layout.setBackgroundResource(R.color.white_grey_light)
        // The list position also indexes CHARACTER_ARRAY, so that array needs at least
        // getItemCount entries or binding throws.
        holder.txtAnswer.text = Html.fromHtml(ParseContent.CHARACTER_ARRAY[position]+" "+mList[position])
        holder.txtAnswer.setOnClickListener{
            // The listener receives the stored list string, not the prefixed HTML shown.
            onClickListener?.onClick(mList[position])
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
