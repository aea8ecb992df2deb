/*
 * Shows the user's stored payment cards and lets them add a card, skip the step, or continue to
 * PIN creation. The "type" extra picks the mode: "cards_register" is the default and is a
 * registration step, while "cards_profile" hides the step image and the next and later controls.
 * onCreate binds the views, attaches the presenter and gives the adapter an empty list. onResume
 * reloads the cards from the presenter and switches between the list card and the empty-state
 * card. Click handlers disable their control before they navigate, and onResume enables the
 * controls again when the user comes back.
 */
package eu.lorvetro.nisgodrive.ui.registration.listCards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.custom.CustomTypefaceSpan;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ListCardsActivity extends BaseActivity implements ListCardsMvpView {

    /**
     * Loaded once from the application context when the field is set up, and used only by
     * setItalicText.
     */
    private final Typeface ubuntuItalic = ResourcesCompat.getFont(App.getApp(), R.font.ubuntu_italic);
    /**
     * Starts in registration mode, and onCreate replaces the value only when the intent carries a
     * non-null "type" string extra.
     */
    String type = "cards_register";
    private ListCardsAdapter adapter;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @Inject
    ListCardsPresenter<ListCardsMvpView> presenter;

    @BindView(R.id.stepImage)
    ImageView stepImage;

    @Inject
    DataManager dataManager;

    @BindView(R.id.hero)
    RelativeLayout header;

    @BindView(R.id.addCardsContainer)
    RelativeLayout root;

    @BindView(R.id.addCardsCardList)
    RecyclerView addCardsCardList;

    @BindView(R.id.addCardsCardListScroll)
    RelativeLayout addCardsCardListScrollRelative;

    @BindView(R.id.addCardsCardListScrollMaterial)
    MaterialCardView addCardsCardListScroll;

    @BindView(R.id.noCardsInsideScrollMaterial)
    MaterialCardView addCardsNoCardsContainer;

    @BindView(R.id.noCardsInsideScroll)
    RelativeLayout addCardsNoCardsContainerRelative;

    @BindView(R.id.noCardsInfoText)
    TextView noCardsInfoText;

    @BindView(R.id.addCardsAddButton)
    TextView addCardsAddButton;

    @BindView(R.id.noCardsAddCard)
    TextView noCardsAddCard;

    @BindView(R.id.noCardsLaterContainer)
    ConstraintLayout noCardsLaterContainer;

    @BindView(R.id.addCardsLaterContainer)
    ConstraintLayout addCardsLaterContainer;

    @BindView(R.id.addCardsNextContainer)
    ConstraintLayout addCardNextButton;

    /**
     * The intent has no "type" extra, so callers that want profile mode must add it themselves.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ListCardsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_cards);
        // Injection has to happen before presenter.onAttach, and ButterKnife.bind has to happen
        // before any view field is read, so these calls must stay in this order.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);
        stepImage.setImageResource(R.drawable.step_2_picture);

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("type")!=null)
            type = getIntent().getExtras().getString("type");

        // The adapter starts empty because onResume fills it through replaceData, which also
        // refreshes the list after AddCardActivity returns.
        adapter = new ListCardsAdapter(this, type, new ArrayList<>(), dataManager);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        addCardsCardList.setLayoutManager(mLayoutManager);
        addCardsCardList.setAdapter(adapter);
        addCardsCardList.setItemAnimator(new DefaultItemAnimator());


        // In profile mode the back button stays visible. In any other mode it is made INVISIBLE,
        // which keeps its space in the layout, unlike GONE.
        if (type.equals("cards_profile")) {
            addCardNextButton.setVisibility(View.GONE);
            addCardsLaterContainer.setVisibility(View.GONE);
            stepImage.setVisibility(View.GONE);

            // this look is for cards profile activity
            setProfileLook();
        } else
            backButton.setVisibility(View.INVISIBLE);


        // Must run after setContentView, so that noCardsInfoText already holds the text from the
        // layout.
        setItalicText();

        CardViewUtil.setCornerRadius(getContext(), addCardsNoCardsContainer);


    }

    private void setItalicText() {
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", ubuntuItalic);


        String infoText = noCardsInfoText.getText().toString();
        Spannable spannable = new SpannableString(infoText);
        // italicise the last 17 characters of the info text
        spannable.setSpan(typefaceSpan, infoText.length()-17, infoText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // SPANNABLE keeps the span on the text so the italic part can be displayed.
        noCardsInfoText.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Profile mode offers no "later" option in the empty state either. The other two controls were
     * already hidden in onCreate.
     */
    private void setProfileLook() {
        noCardsLaterContainer.setVisibility(View.GONE);
        addCardsLaterContainer.setVisibility(View.GONE);
        addCardNextButton.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Undoes the setEnabled(false) calls made by the click handlers before they navigated
        // away, so the controls work again on return.
        backButton.setEnabled(true);
        addCardsAddButton.setEnabled(true);
        // Only the control that belongs to the current mode is enabled again, and other type
        // values skip both.
        if (type.equals("cards_register")) addCardNextButton.setEnabled(true);
        else if (type.equals("cards_profile")) addCardsLaterContainer.setEnabled(true);
        noCardsAddCard.setEnabled(true);

        // Runs on every resume, so cards added or deleted on other screens show up here without
        // any explicit callback.
        List<CardData> l = presenter.getAllCards();

        adapter.replaceData(l);
        // Decides on the adapter's count after the replace. An empty result shows the empty-state
        // card and removes the list with GONE, which frees its space.
        if (adapter.getItemCount() == 0) {
            addCardsCardListScroll.setVisibility(View.GONE);
            addCardsCardListScrollRelative.setVisibility(View.GONE);
            addCardsNoCardsContainer.setVisibility(View.VISIBLE);
            addCardsNoCardsContainerRelative.setVisibility(View.VISIBLE);
        } else {
            addCardsNoCardsContainer.setVisibility(View.GONE);
            addCardsNoCardsContainerRelative.setVisibility(View.GONE);
            addCardsCardListScroll.setVisibility(View.VISIBLE);
            addCardsCardListScrollRelative.setVisibility(View.VISIBLE);

            // The corner radius is set again each time the list card becomes visible.
            CardViewUtil.setCornerRadius(getContext(), addCardsCardListScroll);
        }

    }

    /**
     * Uses INVISIBLE, unlike onResume, so the hidden list keeps its layout space.
     */
    void setNoCardsView() {
        addCardsCardListScroll.setVisibility(View.INVISIBLE);
        addCardsCardListScrollRelative.setVisibility(View.INVISIBLE);
        addCardsNoCardsContainer.setVisibility(View.VISIBLE);
        addCardsNoCardsContainerRelative.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideLoader() {

    }

    @OnClick(R.id.backButton)
    void back() {
            backButton.setEnabled(false);
            finish();
    }

    @OnClick(R.id.addCardsAddButton)
    void addCard() {
        // Caps the list at five cards. With five or more cards only the error snackbar appears and
        // no navigation happens.
        if (adapter.getItemCount()>=5){
            CommonUtils.showSnackBar(this, getResources().getString(R.string.number_of_cards_error), root);
        } else {
            // Navigates only when networkCheck returns true, which it is given root for.
            if (NetworkUtils.networkCheck(this, root)) {
                // These stay disabled until onResume enables them again, which stops a second tap
                // from starting AddCardActivity twice.
                addCardsAddButton.setEnabled(false);
                addCardNextButton.setEnabled(false);
                addCardsLaterContainer.setEnabled(false);
                presenterAddCard();
            }
        }
    }

    /**
     * Calls nothing on the presenter and simply goes straight to AddCardActivity.
     */
    private void presenterAddCard(){
        toAddCardActivity();
    }
    /**
     * There is no five-card check here, because this button sits in the empty-state card.
     */
    @OnClick(R.id.noCardsAddCard)
    void addFirstCard(){
        if (NetworkUtils.networkCheck(this, root)) {
            noCardsAddCard.setEnabled(false);
            presenterAddCard();
        }
    }

    /**
     * View callback that forwards postParams to AddCardActivity under the "postData" extra.
     * Pending presenter work is cleared before leaving.
     */
    @Override
    public void toAddCardWebView(String postParams){
        presenter.clearDisposable();
        addCardsAddButton.setEnabled(false);

        Intent i = AddCardActivity.getStartIntent(this);
        i.putExtra("postData", postParams);
        if (type.equals("cards_profile"))
            i.putExtra("type", "cards_profile");
        startActivity(i);
    }

    public void toAddCardActivity(){
        presenter.clearDisposable();
        addCardsAddButton.setEnabled(false);
        Intent i = AddCardActivity.getStartIntent(this);
        // Only profile mode passes its type on, and registration mode adds no extra.
        if (type.equals("cards_profile"))
            i.putExtra("type", "cards_profile");

        startActivity(i);


    }

    @Override
    public void setDefaultCard(int cardNumber){
        presenter.setDefaultCard(cardNumber);
    }

    /**
     * Reads straight from the DataManager and does not go through a presenter method.
     */
    @Override
    public int getDefaultCardPosition(){
        return presenter.getDataManager().getDefaultCardNumber();
    }

    /**
     * Removes the card at the given position from the DataManager, shows a success snackbar, and
     * finishes the activity 2000 ms later so the message can be seen. The Handler posts on the
     * looper of the calling thread.
     */
    void deleteCard(int position){

        presenter.getDataManager().deleteCard(position);
        CommonUtils.showSuccessSnackBar(getContext(), "Platna kartica je uspešno obrisana.", root);
        new android.os.Handler().postDelayed(
                this::finish,
                2000);

    }




    /**
     * The stored default card number counts from 1, so a value of 2 marks the card at index 1. A
     * value of 0 or less marks no card.
     */
    List<CardData> getNewCardsData(){
        List<CardData> cardsData = presenter.getDataManager().getAllCardsData();
        int defaultCardNumber = presenter.getDataManager().getDefaultCardNumber();
        // mark the card matching the stored default card number
        if (!cardsData.isEmpty() && defaultCardNumber > 0)
            cardsData.get(defaultCardNumber - 1).setDefaultCard(true);
        return cardsData;

    }

    /**
     * finish() removes this screen, so going back from PIN creation does not return here.
     */
    @OnClick(R.id.addCardsNextContainer)
    void continueRegistration() {
        presenter.clearDisposable();
        addCardNextButton.setEnabled(false);
        startActivity(CreatePinActivity.getStartIntent(this));
        finish();
    }

    /**
     * Profile mode just closes the screen, and registration mode moves on to PIN creation. Any
     * other type value does nothing.
     */
    @OnClick(R.id.noCardsLaterContainer)
    void skipAdd() {
        if (type.equals("cards_profile")) finish();
        else if (type.equals("cards_register")) {
            presenter.clearDisposable();
            noCardsLaterContainer.setEnabled(false);
            startActivity(CreatePinActivity.getStartIntent(this));
            finish();
        }

    }

    /**
     * Does something only in profile mode.
     */
    @OnClick(R.id.addCardsLaterContainer)
    void addLater() {
        if (type.equals("cards_profile")) finish();

    }

    /**
     * Returns the activity itself for helpers that need an Activity.
     */
    private Activity getContext() {
        return this;
    }





}
