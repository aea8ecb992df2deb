/*
 * Binds notifications to row_notification rows. Each row shows the title, bold while unread, and
 * the short message, and passes its notification to the consumer on tap. The list is held by
 * reference, and its size and items are read at bind time.
 */
package eu.lorvetro.nisgodrive.notifications;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.ListNotificationDto;

import java.util.List;

/**
 * Lists notifications, unread ones with a bold title. Tapping a row hands its notification to
 * the listener.
 */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {
    private final List<ListNotificationDto> notifications;
    private final Consumer<ListNotificationDto> onClick;

    public NotificationsAdapter(List<ListNotificationDto> notifications, Consumer<ListNotificationDto> onClick) {
        this.notifications = notifications;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        ListNotificationDto notification = notifications.get(position);
        holder.title.setText(notification.title);
        // Both styles are set because rows are recycled; without this, a bold title from an unread
        // item would stay on a read one.
        holder.title.setTypeface(null, notification.read ? Typeface.NORMAL : Typeface.BOLD);
        holder.shortMessage.setText(notification.shortMessage);
        // Replaced on each bind so that a recycled row reports the notification now at its
        // position.
        holder.itemView.setOnClickListener(v -> onClick.accept(notification));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView shortMessage;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            // Each row looks its views up once and reuses them across binds.
            title = itemView.findViewById(R.id.notification_title);
            shortMessage = itemView.findViewById(R.id.notification_short_message);
        }
    }
}
