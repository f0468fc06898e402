/*
 * Shows a list of strings in a RecyclerView, one TextView row each, and narrows that list by a
 * typed query through Android's Filter. The constructor keeps the caller's list for display and a
 * separate copy as the fixed base that every filter pass searches. publishResults then swaps the
 * displayed list and redraws. A tap reports the row's text to the listener given to
 * setonItemclicklistener, which must be set before any row is tapped.
 */
package com.raldebex.rsapptivelearn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldebex.rsapptivelearn.R;

import java.util.ArrayList;
import java.util.List;

public class StateRecyclerViewAdapter extends RecyclerView.Adapter<StateRecyclerViewAdapter.StateHolder> implements Filterable {

    /**
     * The list currently shown. It starts as the caller's own list and is replaced by each filter
     * result.
     */
    private List<String> statelist;
    onRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Copy taken at construction. Filtering always searches this copy, so an earlier, narrower
     * query never loses entries for a later one.
     */
    private final List<String> statelistclone;

    public interface onRecyclerViewItemClickListener{
        void onRecyclerviewItemclick(View view,String state);

    }
    public StateRecyclerViewAdapter(List<String> listsentence){
        statelist = listsentence;
        statelistclone = new ArrayList<>();
        statelistclone.addAll(listsentence);

    }

    class StateHolder extends RecyclerView.ViewHolder{
        private final TextView textView;
        public StateHolder(View itemView) {
            super(itemView);
            // The root view of the row layout must itself be a TextView, or this cast fails.
            this.textView = ((TextView)itemView);
        }
        public void bindtext(String text){
            this.textView.setText(text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the text shown in the row rather than a position, so the value stays
                    // correct after the list has been filtered.
                    onRecyclerViewItemClickListener.onRecyclerviewItemclick(view, textView.getText().toString());
                }
            });
        }
    }

    @Override
    public StateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.simple_recyclerview_list_item, parent, false);
        return new StateHolder(view);
    }

    @Override
    public void onBindViewHolder(StateHolder holder, int position) {
        holder.bindtext(this.statelist.get(position));
    }

    @Override
    public int getItemCount() {
        return statelist.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query restores the full copy. Otherwise both sides are
                // lowercased and the query is trimmed, so " ka " matches "Karnataka".
                if (charSequence!=null&&charSequence.length()>0){
                    ArrayList<String> filteredlist = new ArrayList<>();
                    for (String it : StateRecyclerViewAdapter.this.statelistclone){
                        if (it.toLowerCase().contains(charSequence.toString().toLowerCase().trim())){
                            filteredlist.add(it);
                        }
                    }
                    filterResults.count=filteredlist.size();
                    filterResults.values = filteredlist;
                }else {
                    filterResults.count = statelistclone.size();
                    filterResults.values = statelistclone;
                }
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if(filterResults.values!=null) {
                    // Runs after performFiltering. The displayed list now points at the result
                    // list, and notifyDataSetChanged rebinds every row.
                    StateRecyclerViewAdapter.this.statelist = (List<String>) filterResults.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    public void setonItemclicklistener(onRecyclerViewItemClickListener onRecyclerViewItemClickListener){
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }
}
