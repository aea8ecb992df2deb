/*
 * Shows the user's cards in a full-width dialog pinned to the bottom of the screen and reports the
 * result back to the FuelingEndedActivity that opened it. The constructor only stores the
 * activity, the card list and the DataManager. onCreate builds the window and hands the list to a
 * ListCardsAdapter. The apply and cancel handlers then read the adapter's choice, call back into
 * the activity and dismiss. The activity passed in must be a FuelingEndedActivity, since both
 * handlers cast to it.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsAdapter;
import eu.lorvetro.nisgodrive.utils.Logger;

import java.util.List;
import java.util.Objects;

public class DialogShowCards extends Dialog {
    @BindView(R.id.showCardsApplyButton)
    TextView showCardsApplyButton;
    @BindView(R.id.showCardsCancelButton)
    Button showCardsCancelButton;
    @BindView(R.id.showCardsList)
    RecyclerView showCardsList;
    /**
     * Created in onCreate, so applyCard relies on onCreate having run before any click.
     */
    private ListCardsAdapter adapter;
    private Activity activity;
    private List<CardData> cards;
    private DataManager dataManager;

    public DialogShowCards(Activity activity, List<CardData> cards, DataManager dataManager) {
        super(activity);
        this.activity = activity;
        this.cards = cards;
        this.dataManager = dataManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be dropped before setContentView, because Android rejects
        // window feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_show_cards);
        ButterKnife.bind(this);
        this.setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full display width in pixels with wrap-content height, combined with the bottom gravity
        // set below, makes the dialog span the bottom edge of the screen.
        int DialogWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int DialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setLayout(DialogWidth, DialogHeight);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wmlp);
        adapter = new ListCardsAdapter(getContext(), "cards_buy", cards, dataManager);
        // Vertical scrolling is turned off, so the user cannot drag the card list.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Reverse layout with stack-from-end places the first card at the bottom and stacks later
        // ones above it.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        showCardsList.setLayoutManager(linearLayoutManager);
        showCardsList.setAdapter(adapter);
        showCardsList.setItemAnimator(new DefaultItemAnimator());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @OnClick(R.id.showCardsCancelButton)
    void cancelDialog() {
        // Disabling the button stops a second tap from calling the activity again before dismiss
        // takes effect.
        showCardsCancelButton.setEnabled(false);
        ((FuelingEndedActivity) activity).showDiscountToast();
        dismiss();
    }

    @OnClick(R.id.showCardsApplyButton)
    void applyCard() {
        showCardsApplyButton.setEnabled(false);
        // The adapter's current choice is passed to the activity as is, with no range check here.
        int chosen = adapter.getChosen();
        Logger.d("cardDebug", "chosen: " + chosen);
        ((FuelingEndedActivity) activity).setSelectedCard(chosen);
        ((FuelingEndedActivity) activity).showDiscountToast();
        dismiss();
    }
}
