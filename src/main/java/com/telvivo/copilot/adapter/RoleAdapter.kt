/*
 * Provides a practically endless list of role image rows. getItemCount reports Int.MAX_VALUE, and
 * binding only stores the position in the row view's tag, so each row keeps its image exactly as
 * it was inflated.
 */
package com.telvivo.copilot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.copilot.R

class RoleAdapter(private val context: Context) : RecyclerView.Adapter<RoleAdapter.ViewHolder>() {
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_role, parent, false)
        return ViewHolder(view)
    }

    interface OnRecyclerViewItemClickListener {
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(
        view
    ) {
        val iv_role: ImageView

        init {
            iv_role = view.findViewById(R.id.iv_role)
        }
    }

    fun setmOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        mOnItemClickListener = listener
    }

    override fun getItemCount(): Int {
        // Reporting Int.MAX_VALUE makes the list effectively unbounded for scrolling, and
        // positions are never wrapped to any data size here.
        return Int.Companion.MAX_VALUE
    }

    var selectPositon = 1
}
