/*
 * Feeds a RecyclerView from a list of App_Model entries, with one item_home TextView per entry
 * showing its title. Taps on a cell go to one optional ItemClickListener together with the cell's
 * adapter position. The list is held by reference, not copied, so the owner changes it and changes
 * show only after the adapter is notified.
 */
package com.torrerix.bhojpuri.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrerix.bhojpuri.R;
import com.torrerix.bhojpuri.model.App_Model;

import java.util.ArrayList;

public class newadap extends RecyclerView.Adapter<newadap.ViewHolder> {

    private final Context context;
    private final ArrayList<App_Model> list;
    /**
     * This is null until setClickListener is called, and taps are ignored until then.
     */
    private ItemClickListener clickListener;

    public newadap(Context context, ArrayList<App_Model> list) {
        this.context = context;
        this.list = list;
    }

    public interface ItemClickListener {
        void card_viewOnClick(View view, int position);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root of item_home must itself be a TextView, because ViewHolder casts it;
        // attachToRoot false leaves adding the view to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.card_view.setText(list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView card_view;

        ViewHolder(View itemView) {
            super(itemView);
            card_view = (TextView) itemView;
            card_view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // getAdapterPosition gives NO_POSITION (-1) when the item was removed or the data
                // changed before the next layout, so a listener must check it before indexing the
                // list.
                clickListener.card_viewOnClick(view, getAdapterPosition());
            }
        }
    }
}
