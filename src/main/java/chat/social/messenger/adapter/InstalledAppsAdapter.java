/*
 * Shows a list of AppEntry records in a RecyclerView, each row showing the entry's name and icon
 * resource. RecyclerView calls onCreateViewHolder, which inflates the installed-apps row layout
 * and wraps it in a holder that looks up its views once. It then calls onBindViewHolder for each
 * visible position, which reads that list entry and writes its name and icon into the holder. Row
 * count always equals the current list size.
 */
package chat.social.messenger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import chat.social.messenger.model.AppEntry;
import social.messenger.chatting.instant.R;

public class InstalledAppsAdapter extends RecyclerView.Adapter<InstalledAppsAdapter.InstalledAppsViewHolder> {
    private Context context;
    private List<AppEntry> items;

    public InstalledAppsAdapter(Context context, List<AppEntry> items) {
        this.context = context;
        // Stores the caller's list itself, so it must be non-null, and later changes to it show
        // only after RecyclerView is notified.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InstalledAppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(InstalledAppsViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(InstalledAppsViewHolder holder, int position) {
        // Each bind sets both name and icon, so a recycled row never keeps values from its earlier
        // entry.
        AppEntry appEntry = items.get(position);
        holder.name.setText(appEntry.getName());
        holder.icon.setImageResource(appEntry.getIconResId());
    }

    public InstalledAppsViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives correct layout params; RecyclerView
        // adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.installed_apps_items, parent, false);
        return new InstalledAppsViewHolder(itemView);
    }

    public class InstalledAppsViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView icon;
        public LinearLayout container;

        public InstalledAppsViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in installed_apps_items, or the fields stay null and binding
            // throws.
            name = itemView.findViewById(R.id.installed_name);
            icon = itemView.findViewById(R.id.installed_image);
            container = itemView.findViewById(R.id.linear);
        }
    }
}
