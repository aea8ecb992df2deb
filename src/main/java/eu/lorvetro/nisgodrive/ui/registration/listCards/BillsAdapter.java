/*
 * Shows fuel transactions as bill rows, newest first, and opens a detail screen for the row whose
 * button is tapped. The constructor sorts the given list once, in place. The adapter then reads
 * that same list directly for counting and binding, so later changes to it are not re-sorted. Each
 * row is inflated from a single layout, and its views are bound through ButterKnife in the holder.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.transactions.TransactionDto;
import eu.lorvetro.nisgodrive.ui.bills.BillDetailsActivity;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class BillsAdapter extends RecyclerView.Adapter<BillsAdapter.BillsViewHolder> {


    private List<TransactionDto> transactions;
    private Context context;

    public BillsAdapter(Context context, List<TransactionDto> transactions) {
        this.transactions = transactions;
        this.context = context;
        // Sorts the caller's list in place, newest first. Transactions without a completed date
        // go last. Dates are compared as instants, so "10:00+02:00" sorts before "09:00Z".
        Collections.sort(this.transactions, (transactionDto1, transactionDto2) -> {
            String completedDate1 = transactionDto1.getCompletedDate();
            String completedDate2 = transactionDto2.getCompletedDate();
            if (completedDate1 == null || completedDate2 == null) {
                return completedDate1 == null ? (completedDate2 == null ? 0 : 1) : -1;
            }
            // A completed date must carry an offset or zone in ISO date-time form; otherwise
            // ZonedDateTime.parse throws, and the exception propagates out of the constructor.
            Instant instant1 = ZonedDateTime.parse(completedDate1, DateTimeFormatter.ISO_DATE_TIME).toInstant();
            Instant instant2 = ZonedDateTime.parse(completedDate2, DateTimeFormatter.ISO_DATE_TIME).toInstant();
            return instant2.compareTo(instant1);
        });
    }

    @Override
    public BillsAdapter.BillsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_bill, parent, false);
        return new BillsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BillsViewHolder holder, int position) {
        TransactionDto transactionDto = transactions.get(position);
        DateTimeFormatter formatterDate = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        DateTimeFormatter formatterTime = DateTimeFormatter.ofPattern("HH:mm");
        if(transactionDto.getCompletedDate()!=null) {
            // The date is shifted to the device's time zone before formatting, so a completion at
            // 08:30Z shows as 10:30 on a device set to a +02:00 zone. With no completed date, both
            // text views are left unchanged.
            LocalDateTime localDateTime = ZonedDateTime.parse(transactionDto.getCompletedDate(), DateTimeFormatter.ISO_DATE_TIME).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
            holder.dateTextView.setText(formatterDate.format(localDateTime) + ",");
            holder.timeTextView.setText(formatterTime.format(localDateTime));
        }
        // Rounds the amount to one decimal place using the default locale; for example, 12.345
        // becomes "12.3l x " followed by the fuel type.
        holder.fuelTextView.setText(String.format("%.1fl", transactionDto.getFuelAmount()) + " x " + transactionDto.getFuelType());
        holder.locationTextView.setText(transactionDto.getStation().getName() + ", " + transactionDto.getStation().getAddress());
        // When a selected rule is present, its price is shown instead of the transaction's own
        // total.
        if(transactionDto.getRuleSelected()!=null) {
            holder.moneyTextView.setText(transactionDto.getRuleSelected().getTotalPrice() + " RSD");
        }
        else{
            holder.moneyTextView.setText(transactionDto.getTotalPrice() + " RSD");
        }
        // The listener captures this position's transaction and passes it to the detail screen as
        // the "billArg" extra, started from the adapter's context.
        holder.detailsButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, BillDetailsActivity.class);
            intent.putExtra("billArg", transactionDto);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }




    /**
     * ButterKnife.bind fills the annotated fields and fails if any listed view id is missing from
     * the row layout.
     */
    public static class BillsViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.cardBackground)
        public MaterialCardView cardBackgrund;
        @BindView(R.id.bill_date_text_view)
        TextView dateTextView;
        @BindView(R.id.bill_time_text_view)
        TextView timeTextView;
        @BindView(R.id.bill_fuel_text)
        TextView fuelTextView;
        @BindView(R.id.bill_location_text)
        TextView locationTextView;
        @BindView(R.id.bill_money_text)
        TextView moneyTextView;
        @BindView(R.id.bill_details_button)
        MaterialButton detailsButton;

        public BillsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
