/*
 * Binds a list of Items to RecyclerView rows. onCreateViewHolder inflates item_more_app and caches
 * its name and icon views in a ViewHolder. onBindViewHolder fills those views from the entry at
 * the row's position, loading the icon URL through Picasso, and sets a tap listener that passes
 * the row's position and the entry to the Callback. The list is stored by reference, so its
 * current size is what getItemCount reports.
 */
package com.valtario.lib.more;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gamefrog.cookingcrazepizzaburger.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row for each entry of the list it is given, with its icon and name. A tap hands the entry to
 * the Callback.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {

    public interface Callback {
        void show(int pos, Items item);
    }

    private final Context context;
    private final List<Items> list;
    private final Callback callback;

    public MoreAppAdapter(Context context, List<Items> list, Callback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout's params are resolved against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Items item = list.get(position);
        holder.name.setText(item.getName());
        Picasso.get().load(item.getIconUrl()).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, not at bind time, so it follows later moves
                // and is NO_POSITION (-1) for a removed row. The item is still the one captured at
                // bind time.
                callback.show(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView icon;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            icon = view.findViewById(R.id.icon);
        }
    }
}
