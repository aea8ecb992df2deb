/*
 * Shows payment cards in a RecyclerView in one of three modes, chosen by a type string.
 * "cards_register" and "cards_profile" show a star toggle that marks the default card, and
 * "cards_profile" also shows a delete button. "cards_buy" shows a circle toggle for picking one
 * card. Default and chosen cards are tracked by 1-based numbers while RecyclerView positions are
 * 0-based, so the code converts with +1 and -1 throughout. The list passed in is changed in place
 * by replaceData and clearData. Default-card storage, deletion and the empty view go through the
 * context cast to ListCardsActivity.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.ui.custom.CustomToggleButton;
import eu.lorvetro.nisgodrive.ui.profile.deleteCardDialog.DeleteCardDialog;
import eu.lorvetro.nisgodrive.utils.Logger;

import java.util.List;

public class ListCardsAdapter extends RecyclerView.Adapter<ListCardsAdapter.CardViewHolder> {

    private Context context;
    /**
     * Selects the mode. It is compared with equals, so it must not be null.
     */
    private String adapterType;
    /**
     * The caller's list object. replaceData and clearData empty and refill this same object rather
     * than replacing it.
     */
    private List<CardData> cardsData;
    /**
     * 1-based number of the card chosen before the last circle click. It stays 0 until the first
     * such click.
     */
    private int previousChosen = 0;
    /**
     * 1-based number of the card currently picked in "cards_buy" mode. It starts at 1, and the
     * constructor replaces it with the stored default card number in that mode.
     */
    private int chosen = 1;
    private DataManager dataManager;

    public ListCardsAdapter(Context context, String type, List<CardData> cards, DataManager dataManager) {
        this.context = context;
        this.adapterType = type;
        this.dataManager = dataManager;

        this.cardsData = cards;
        // In register mode, a single card becomes the default both in the activity (number 1) and
        // on the data item, so its star is drawn as set.
        if (type.equals("cards_register") && cardsData.size() == 1) {
            ((ListCardsActivity) this.context).setDefaultCard(1);
            cardsData.get(0).setDefaultCard(true);
        } else if (type.equals("cards_buy")) {
            // The stored default card number comes from App.getDataManager() rather than the
            // dataManager argument.
            chosen = App.getDataManager().getDefaultCardNumber();
            previousChosen = 0;
        }
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_card, parent, false);
        return new CardViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // The click listeners below capture this position, so they act on the position the row had
        // when it was bound.
        CardData cardData = cardsData.get(position);
        String cardType = cardData.getCardType();
        setCardImage(holder, cardType);
        Logger.d("offlineDebug", "cardData: " + cardData);
        Logger.d("offlineDebug", "position: " + position);
        holder.cardCardTitle.setText(cardData.getCardType());
        holder.cardNumber.setText(cardData.getCardNumberMasked());
        // For this type, matched case-insensitively, only the last four characters of the masked
        // number are shown after four asterisks. For example, a masked number ending in 1234 shows
        // as "**** 1234". The masked number needs at least four characters.
        if (cardType.equalsIgnoreCase("SNNP")) {
            String cardNumber = "**** " + cardData.getCardNumberMasked().substring(cardData.getCardNumberMasked().length() - 4);
            holder.cardNumber.setText(cardNumber);
        }
        holder.cardDate.setText(cardData.getExpiryDate());

        // Only profile mode keeps the delete controls. Other modes hide them with GONE so they
        // take no space.
        if (!adapterType.equals("cards_profile")) {
            holder.cardCardSeparator.setVisibility(View.GONE);
            holder.cardCardDeleteText.setVisibility(View.GONE);
            holder.cardCardDeleteButton.setVisibility(View.GONE);
            ConstraintSet set = new ConstraintSet();

        }
        // Star modes: the star reflects the item's default flag, while the circle is INVISIBLE and
        // so still keeps its space.
        if (adapterType.equals("cards_register") || adapterType.equals("cards_profile")) {
            holder.selectButtonStar.setVisibility(View.VISIBLE);
            holder.selectButtonStar.setState("toggle_profile", cardData.getDefaultCard());
            holder.selectButtonCircle.setVisibility(View.INVISIBLE);

            holder.selectButtonStar.setOnClickListener(v -> {
                Logger.d("offlineDebug", "position: " + position);
                Logger.d("offlineDebug", "getState: " + holder.selectButtonStar.getState());
                Logger.d("offlineDebug", "default card position: " + ((ListCardsActivity) context).getDefaultCardPosition());
                // Clicking the star of the card that is already default does nothing, so a default
                // can't be unset by clicking it.
                if (!cardData.getDefaultCard()) {
                    holder.selectButtonStar.changeState("toggle_profile");
                    Logger.d("offlineDebug", "state: " + holder.selectButtonStar.getState());
                    // The old default number is read before setDefaultCard overwrites it, so the
                    // old default's row can be redrawn afterwards.
                    int removeOldCardPos = ((ListCardsActivity) context).getDefaultCardPosition();
                    ((ListCardsActivity) context).setDefaultCard(position + 1);
                    Logger.d("offlineDebug", "setDefaultCard: " + (position + 1));
                    // Example: a click at position 2 stores card number 3 in the activity and
                    // flags item 3 default and the others not. It then redraws position 2 and the
                    // old default's row, for example number 1 at position 0.
                    setDefault(position + 1);
                    notifyItemChanged(position);
                    notifyItemChanged(removeOldCardPos - 1);
                }
            });

            if (adapterType.equals("cards_profile")) {
                holder.cardCardDeleteButton.setOnClickListener(v -> {
                    Logger.d("offlineDebug", "delete position: " + position);
                    // The dialog is given this adapter and the row's 0-based position.
                    DeleteCardDialog deleteCardDialog = new DeleteCardDialog((Activity) context, dataManager, this, position, "delete_card");
                    deleteCardDialog.show();
                });
            }
        } else if (adapterType.equals("cards_buy")) {
            holder.selectButtonStar.setVisibility(View.INVISIBLE);
            // Only the row whose 1-based number equals chosen gets the circle set. Every other row
            // gets it cleared, which also resets recycled rows.
            if (chosen == position + 1) {
                holder.selectButtonCircle.setState("toggle_buy", true);
            } else {
                holder.selectButtonCircle.setState("toggle_buy", false);
            }
            holder.selectButtonCircle.setVisibility(View.VISIBLE);

            holder.selectButtonCircle.setOnClickListener(v -> {
                Logger.d("offlineDebug", "position: " + position);
                Logger.d("offlineDebug", "getState before: " + holder.selectButtonCircle.getState());
                // Clicking the chosen row does nothing. Otherwise chosen moves to this row and
                // both rows are redrawn. Example: with chosen 1, a click at position 3 gives
                // previousChosen 1 and chosen 4, refreshing positions 3 and 0.
                if (chosen != position + 1) {
                    holder.selectButtonCircle.changeState("toggle_buy");
                    Logger.d("offlineDebug", "state changed: " + holder.selectButtonCircle.getState());
                    previousChosen = chosen;
                    chosen = position + 1;
                    Logger.d("offlineDebug", "previousChosen: " + previousChosen);
                    Logger.d("offlineDebug", "chosen: " + chosen);

                    notifyItemChanged(position);
                    notifyItemChanged(previousChosen - 1);
                }
            });
        }
    }

    /**
     * Deletes the card at a 0-based position. The activity receives the 1-based number, the
     * removal is announced, and the list is then refilled from the activity's new card data, which
     * reapplies the single-card default and the empty view.
     */
    public void deleteCard(int position) {
        Logger.d("offlineDebug", "delete position: " + position);
        ((ListCardsActivity) context).deleteCard(position + 1);
        notifyItemRemoved(position);
        this.replaceData(((ListCardsActivity) context).getNewCardsData());
    }

    @Override
    public int getItemCount() {
        return cardsData.size();
    }

    /**
     * Refills the caller's list object instead of swapping the reference, so the adapter and the
     * caller keep sharing one list.
     */
    void replaceData(List<CardData> cards) {
        cardsData.clear();
        cardsData.addAll(cards);
        Logger.d("offlineDebug", "cardsData replace: " + cards.toString());
        Logger.d("offlineDebug", "this.cardsData replace: " + cardsData.toString());
        Logger.d("offlineDebug", "this.cardsData count: " + cardsData.size());
        // In both star modes, a list left with one card gets that card made default, as the
        // constructor does for register mode.
        if (adapterType.equals("cards_register") || adapterType.equals("cards_profile")) {
            if (cards.size() == 1) {
                ((ListCardsActivity) this.context).setDefaultCard(1);
                cardsData.get(0).setDefaultCard(true);
            }
        }
        // An empty list switches the activity to its no-cards view, and the adapter still redraws
        // with zero rows.
        if (cards.isEmpty()) {
            ((ListCardsActivity) this.context).setNoCardsView();
        }
        if (cards.size() == 5) {
            notifyItemInserted(4);
        }
        // A full refresh follows every replace, so all rows are rebound with their current
        // positions.
        notifyDataSetChanged();
    }

    /**
     * Flags the card with the given 1-based number as default and clears the flag on any other
     * card that had it. A one-card list just gets its only card set, whatever number is passed.
     * Example: with three cards and position 2, index 1 is set, and indexes 0 and 2 are cleared if
     * they were set.
     */
    private void setDefault(int position) {
        if (cardsData.size() == 1) {
            cardsData.get(0).setDefaultCard(true);
        } else {
            for (int i = 0; i < cardsData.size(); i++) {
                if (cardsData.get(i).getDefaultCard() && i + 1 != position) {
                    cardsData.get(i).setDefaultCard(false);
                } else if (i + 1 == position) {
                    cardsData.get(i).setDefaultCard(true);
                }
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    private void setCardImage(CardViewHolder holder, String cardType) {
        // Matching is case-sensitive, unlike the "SNNP" text check in onBindViewHolder. Types not
        // listed keep whatever image the recycled row already showed.
        switch (cardType) {
            case "VISA":
                holder.cardCardImage.setImageResource(R.drawable.card_visa_image);
                break;
            case "MASTERCARD":
                holder.cardCardImage.setImageResource(R.drawable.card_mastercard_image);
                break;
            case "AMEX":
                holder.cardCardImage.setImageResource(R.drawable.card_american_image);
                break;
            case "DINA":
                holder.cardCardImage.setImageResource(R.drawable.card_dina_image);
                break;
            case "SNNP":
                holder.cardCardImage.setImageResource(R.drawable.home_snnp_icon);
        }
    }

    /**
     * Empties the shared list and redraws with no rows. Unlike replaceData, it does not switch the
     * activity to the no-cards view.
     */
    void clearData() {
        cardsData.clear();
        notifyDataSetChanged();
    }

    /**
     * 1-based number of the card picked in "cards_buy" mode, for callers to read after the user
     * chooses.
     */
    public int getChosen() {
        return chosen;
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields from the inflated card_card
     * layout in the constructor.
     */
    class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardLayout)
        RelativeLayout root;
        @BindView(R.id.cardCardStar)
        CustomToggleButton selectButtonStar;
        @BindView(R.id.cardCardCircle)
        CustomToggleButton selectButtonCircle;
        @BindView(R.id.cardCardImage)
        ImageView cardCardImage;
        @BindView(R.id.cardCardTitle)
        TextView cardCardTitle;
        @BindView(R.id.cardNumber)
        TextView cardNumber;
        @BindView(R.id.cardDate)
        TextView cardDate;
        @BindView(R.id.cardDateText)
        TextView cardDateText;
        @BindView(R.id.cardCardSeparator)
        View cardCardSeparator;
        @BindView(R.id.cardCardDeleteText)
        TextView cardCardDeleteText;
        @BindView(R.id.cardCardDeleteButton)
        ImageButton cardCardDeleteButton;

        CardViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
