/*
 * Shows a list of AppInfo records in a RecyclerView, one row per record, each row showing a name
 * and an icon resource. RecyclerView calls onCreateViewHolder to inflate a row and cache its views
 * in a holder, then onBindViewHolder to fill that holder from the list entry at a position; both
 * hand off to public helpers.
 */
package chat.social.messenger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import chat.social.messenger.model.AppInfo;
import social.messenger.chatting.instant.R;

public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.AllAppsViewHolder> {
    private Context context;
    private List<AppInfo> items;

    public AllAppsAdapter(Context context, List<AppInfo> items) {
        this.context = context;
        // Keeps the caller's list by reference, so it must be non-null, and edits to it appear
        // only after RecyclerView is notified.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AllAppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AllAppsViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(AllAppsViewHolder holder, int position) {
        // Position must lie in 0 to size minus one; a recycled holder gets both fields overwritten
        // here.
        AppInfo appInfo = items.get(position);
        holder.name.setText(appInfo.getName());
        holder.icon.setImageResource(appInfo.getIconResId());
    }

    public AllAppsViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.allapps, parent, false);
        return new AllAppsViewHolder(itemView);
    }

    public class AllAppsViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;

        public AllAppsViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            icon = itemView.findViewById(R.id.installed_image);
        }
    }
}
