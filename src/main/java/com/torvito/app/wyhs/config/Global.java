/*
 * Builds a bottom-sheet chooser: generateBottomDialog inflates the sheet layout, sets its title
 * and fills its RecyclerView through RAdapter. RAdapter makes one text row per string and reports
 * a tapped row's adapter position to the caller's listener. The returned dialog is not shown; the
 * caller shows it and dismisses it from the listener.
 */
package com.torvito.app.wyhs.config;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvito.app.R;

import java.util.List;

/**
 * App-wide helpers.
 */
public final class Global {

    private Global() {
    }

    /**
     * A bottom sheet listing the items under a title. Tapping row n calls listener.onItemClick(n);
     * the caller dismisses the dialog.
     */
    public static BottomSheetDialog generateBottomDialog(Context context, String title, List<String> items, RAdapter.OnItemClickListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        // Inflated with no parent; setContentView below attaches it to the sheet.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_list, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RAdapter(items, listener));
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * One text row per item; a tap reports the row position.
     */
    public static class RAdapter extends RecyclerView.Adapter<RAdapter.ViewHolder> {
        /**
         * Kept as passed, not copied here; each bind and each count reads it.
         */
        private final List<String> mItems;
        private final OnItemClickListener mListener;

        public RAdapter(List<String> items, OnItemClickListener listener) {
            mItems = items;
            mListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the row RecyclerView layout params
            // while leaving the attaching to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_list, parent, false);
            final ViewHolder holder = new ViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener is set once per holder, so the position is read at tap
                    // time; a recycled holder thus reports the row it shows now, not the one it
                    // was created for.
                    int position = holder.getAdapterPosition();
                    // NO_POSITION comes while the row is being removed or the data has changed
                    // without a new layout; such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(position);
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mTvItem.setText(mItems.get(position));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView mTvItem;

            ViewHolder(View itemView) {
                super(itemView);
                mTvItem = itemView.findViewById(R.id.tv_item);
            }
        }
    }
}
