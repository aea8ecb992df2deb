/*
 * Runs the loyalty card step. onCreate injects dependencies, binds views, reads the flow type and
 * attaches the presenter, and onResume redraws the card from DataManager and re-enables the
 * buttons. Each button disables itself before acting, so a repeat tap cannot start a second
 * navigation or delete. Deleting opens its own socket streams: a success reply removes the card
 * from DataManager and redraws, while error code 1 or 18 wipes all stored data. onDestroy detaches
 * the presenter.
 */
package eu.lorvetro.nisgodrive.ui.registration.loyaltyCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.DeleteLoyaltyCardService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.DeleteLoyaltyCardEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.profile.deleteCardDialog.DeleteCardDialog;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Shows the linked loyalty card, or an add button when none is stored. The card is deleted over
 * the socket through the presenter after the user confirms in DeleteCardDialog. The "type" extra
 * "loyalty_profile" marks the profile flow; without it the screen is the registration step after
 * the PIN, whose next button leads home.
 */
public class LoyaltyCardActivity extends BaseActivity implements LoyaltyCardMvpView {

    /**
     * Both injected fields are written by LoyaltyCardActivity_MembersInjector, so they cannot be
     * private, and they stay null until inject runs in onCreate.
     */
    @Inject
    LoyaltyCardPresenter<LoyaltyCardMvpView> presenter;

    @Inject
    DataManager dataManager;

    @BindView(R.id.loyaltyCardContainer)
    ConstraintLayout root;
    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.stepImage)
    ImageView stepImage;
    @BindView(R.id.loyaltyCardBackground)
    MaterialCardView backgroundCardView;
    @BindView(R.id.loyaltyCardLayout)
    ConstraintLayout cardLayout;
    @BindView(R.id.loyaltyCardNumber)
    TextView cardNumber;
    @BindView(R.id.loyaltyCardDeleteButton)
    TextView deleteButton;
    @BindView(R.id.loyaltyCardAddButton)
    MaterialButton addButton;
    @BindView(R.id.loyaltyCardNextButton)
    ConstraintLayout nextButton;

    /**
     * Stays loyalty_register unless the intent carries a non-null type extra. The checks below
     * treat any value other than loyalty_profile as registration.
     */
    String type = "loyalty_register";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoyaltyCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_card);

        // Injection must come before presenter.onAttach and showCard, which use the injected
        // fields, and bind must follow setContentView so the views exist.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        // Each check guards a null: a missing intent, extras bundle or type key keeps the default.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getString("type") != null) {
            type = getIntent().getExtras().getString("type");
        }

        presenter.onAttach(this);

        // The profile flow has no registration step and no next button; back only closes it.
        if (type.equals("loyalty_profile")) {
            stepImage.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
        CardViewUtil.setCornerRadius(this, backgroundCardView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a card linked on the add screen shows on return.
        showCard();
        // addCard, deleteCard, next and back disable their buttons. In the profile flow this
        // screen stays under the add screen, so re-enabling here lets the user act again on
        // return.
        backButton.setEnabled(true);
        addButton.setEnabled(true);
        deleteButton.setEnabled(true);
        nextButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    private void showCard() {
        LoyaltyCardData loyaltyCardData = dataManager.getLoyaltyCardData();
        // TextUtils.isEmpty is true for both null and empty, so a stored card without a masked
        // number counts as no card.
        boolean hasCard = loyaltyCardData != null && !TextUtils.isEmpty(loyaltyCardData.getCardNumberMasked());
        if (hasCard) {
            cardNumber.setText(loyaltyCardData.getCardNumberMasked());
            cardLayout.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
        } else {
            cardLayout.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.loyaltyCardAddButton)
    void addCard() {
        // Disabled against a second tap; onResume enables it again.
        addButton.setEnabled(false);
        Intent intent = AddLoyaltyCardActivity.getStartIntent(this);
        // Passing the type on lets the add screen know which flow it is in.
        intent.putExtra("type", type);
        startActivity(intent);
        // In registration the add screen continues the flow on its own (activation, then home).
        if (!type.equals("loyalty_profile")) {
            finish();
        }
    }

    @OnClick(R.id.loyaltyCardDeleteButton)
    void askDelete() {
        // Nothing is deleted here; the request is only sent once deleteCard runs.
        new DeleteCardDialog(this, "delete_loyalty").show();
    }

    /**
     * Called by DeleteCardDialog once the user confirms.
     */
    public void deleteCard() {
        // When networkCheck returns false nothing is sent and the delete button stays enabled.
        if (NetworkUtils.networkCheck(this, root)) {
            deleteButton.setEnabled(false);
            // Sent once this screen's socket is open (the presenter's helper sends on a socket not
            // yet connected); the reply is handled as in the presenter.
            RequestResponseSocket<DeleteLoyaltyCardService> service =
                    SocketClient.getDeleteLoyaltyCardService(getApplication(), getLifecycleRegistry());
            // Only connection-open events pass the filter. Each one sends a delete request with
            // the card id read from DataManager at that moment, not at tap time. If the stored
            // card is null, map throws and the error handler below runs.
            service.getRequestService().observeWebSocketEvent()
                    .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                    .map(event -> service.getRequestService().deleteLoyaltyCard(
                            new DeleteLoyaltyCardEvent(dataManager.getLoyaltyCardData().getId())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(sent -> { }, error -> {
                        // A failed send re-enables the button so the user can try again.
                        deleteButton.setEnabled(true);
                        onError(getString(R.string.loyalty_card_delete_error));
                    });
            // Replies are observed on their own stream, apart from the send. Both streams are
            // bound to the activity lifecycle.
            service.getResponseService().observeDeleteLoyaltyCard()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(response -> {
                        // Example: type Success shows the message and redraws without the card.
                        // Any other type with error code 18 wipes all stored data and opens the
                        // token-expired flow. Error code 5 re-enables the button and shows the
                        // delete error.
                        if (response.getType().equals("Success")) {
                            showMessage("Kartica lojalnosti je uspešno obrisana.");
                            deleteCardLocaly();
                        } else if (response.getError().getErrorCode() == 1 || response.getError().getErrorCode() == 18) {
                            dataManager.deleteAllData();
                            openActivityOnTokenExpire();
                        } else {
                            deleteButton.setEnabled(true);
                            onError(getString(R.string.loyalty_card_delete_error));
                        }
                    }, error -> {
                        deleteButton.setEnabled(true);
                        onError(getString(R.string.loyalty_card_delete_error));
                    });
        }
    }

    @Override
    public void deleteCardLocaly() {
        // Part of LoyaltyCardMvpView. showCard re-reads DataManager afterwards, so the screen
        // matches whatever the store now returns.
        dataManager.deleteLoyaltyCard();
        showCard();
    }

    @OnClick(R.id.loyaltyCardNextButton)
    void next() {
        nextButton.setEnabled(false);
        // The presenter's subscriptions are cleared before leaving, because onDetach only runs in
        // onDestroy.
        presenter.clearDisposable();
        Intent intent = HomeActivity.getStartIntent(this);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back from home
        // cannot return to the registration screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.backButton)
    void back() {
        backButton.setEnabled(false);
        presenter.clearDisposable();
        // finish shows whichever activity lies below this one in the back stack.
        finish();
    }
}
