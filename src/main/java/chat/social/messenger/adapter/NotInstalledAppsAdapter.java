/*
 * Shows a list of AppEntry records in a RecyclerView and makes each row clickable. Each bind fills
 * the row's icon and name from the entry at that position, then sets a click listener on the row's
 * container that passes the entry's package name to openApp. openApp is public and non-final, so a
 * subclass can supply the click action. Holders are created by inflating the not-installed row
 * layout and caching its three views.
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

public class NotInstalledAppsAdapter extends RecyclerView.Adapter<NotInstalledAppsAdapter.NotInstalledAppsViewHolder> {
    private Context context;
    private List<AppEntry> items;

    public NotInstalledAppsAdapter(Context context, List<AppEntry>items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NotInstalledAppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NotInstalledAppsViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(NotInstalledAppsViewHolder holder, int position) {
        // Declared final so the anonymous listener below can capture it.
        final AppEntry appEntry = items.get(position);
        holder.icon.setImageResource(appEntry.getIconResId());
        holder.name.setText(appEntry.getName());
        // The listener is replaced on every bind, so a recycled row's click always uses the
        // package name of the entry now shown, not an earlier one.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApp(appEntry.getPackageName());
            }
        });
    }

    // Click hook for an entry; does nothing in this adapter.
    public void openApp(String packageName) {

    }

    public NotInstalledAppsViewHolder createHolder(ViewGroup parent, int viewType) {
        // Parent supplies layout params; attachToRoot false leaves adding the view to
        // RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notinstalled_apps_items, parent, false);
        return new NotInstalledAppsViewHolder(itemView);
    }

    public class NotInstalledAppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public LinearLayout container;

        public NotInstalledAppsViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.installed_image);
            name = itemView.findViewById(R.id.name);
            // The layout must contain this id, otherwise container is null and setOnClickListener
            // in bindItem throws.
            container = itemView.findViewById(R.id.linear);
        }
    }
}
