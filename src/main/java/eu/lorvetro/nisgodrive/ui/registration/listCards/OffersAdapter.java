/*
 * Shows a list of offers in a RecyclerView, one row_offer row for each OfferDto. Each bind fills
 * the name, the description, an image loaded with Picasso by the offer's rule id and an end-date
 * line. It also makes the card open OffersActivity with the offer passed as an extra. The list
 * passed in is only read here.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.OfferDto;
import eu.lorvetro.nisgodrive.ui.offers.OffersActivity;

import java.util.List;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.BillsViewHolder> {
    private List<OfferDto> offers;
    private Context context;

    public OffersAdapter(Context context, List<OfferDto> offers) {
        this.offers = offers;
        this.context = context;
    }

    @NonNull
    @Override
    public BillsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer, parent, false);
        return new BillsViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull BillsViewHolder holder, int position) {
        OfferDto offer = offers.get(position);
        // Formats the end date as day.month.year, with two-digit day and month and a four-digit
        // year.
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd.MM.yyyy");


        // A null or empty name clears whatever text the recycled row already held.
        if (offer.getRuleName() != null && !offer.getRuleName().isEmpty()) {
            holder.offerLabel.setText(offer.getRuleName());
        } else {
            holder.offerLabel.setText("");
        }
        // The description is set as given, with no null check like the one used for the name.
        holder.descriptionLabel.setText(offer.getRuleDescription());
        // The image path is built from the rule id, and Picasso loads it asynchronously into the
        // row's image.
        Picasso.get().load("https://app.example/uploads/" + offer.getIdRule() + ".png").into(holder.offerImage);

        // The date is parsed as an ISO local date-time, so a different format throws while
        // binding. Without a date only the label text is shown. With one, the formatted date and a
        // full stop follow the label.
        if (offer.getDateTo() != null) {
            LocalDateTime date = LocalDateTime.parse(offer.getDateTo());
            holder.timeLabel.setText(context.getResources().getString(R.string.offer_time_text) + " " + dtf.format(date) + ".");
        } else {
            holder.timeLabel.setText(context.getResources().getString(R.string.offer_time_text));
        }



        holder.cardBackgrund.setOnClickListener(v -> {
            Intent intent = new Intent(context, OffersActivity.class);
            // putExtra with this object compiles only because OfferDto is Serializable or
            // Parcelable. The opened activity reads it under the "argObject" key.
            intent.putExtra("argObject", offer);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife fills its public fields from
     * the row layout in the constructor.
     */
    public static class BillsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardBackground)
        public MaterialCardView cardBackgrund;
        @BindView(R.id.offer_image)
        public ImageView offerImage;

        @BindView(R.id.offerLabel)
        public TextView offerLabel;

        @BindView(R.id.offersTimeLabel)
        public TextView timeLabel;

        @BindView(R.id.offersDescriptionLabel)
        public TextView descriptionLabel;

        public BillsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
