/*
 * Runs the prepaid top-up screen: the user picks a card, enters an amount and asks for a
 * preauthorization over a Socket.IO connection. onCreate sets up Hilt, gets PrepaidViewModel from
 * a ViewModelProvider, inflates the data-binding layout, and attaches observers and click
 * listeners that call back into this activity. onPaymentOptionSelected stores a chosen card in
 * selectedCard and redraws it. requestPreauthorization reads that card and the view model's
 * lifecycle registry to build request and response socket services. Both subscriptions go into one
 * CompositeDisposable, which each new request clears and onDestroy disposes.
 */
package eu.lorvetro.nisgodrive.activities;

import api.PrepaidService;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivityPrepaidBinding;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.client.SocketIoEventName;

import payment.CardPaymentOption;

import navigation.Navigator;

import base.BaseActivity;

import sockets.SocketHelper;

import com.orhanobut.logger.Logger;

import utils.NetworkUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import callbacks.PaymentOptionListener;

import viewmodel.PreauthorizeResultHandler;
import viewmodel.PreauthorizeSender;
import viewmodel.PrepaidViewModel;
import viewmodel.SocketEventMapper;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.google.android.material.snackbar.Snackbar;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.PaymentOption;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import results.ActivityResultHandler;

import callbacks.CallbackFactory;

import prefs.PreferencesHelper;

import listeners.AmountEditorActionListener;
import listeners.AmountFocusListener;
import listeners.PrepaidClickListener;
import listeners.PrepaidObserver;

import utils.ViewModelUtils;

public class PrepaidActivity extends BaseActivity implements PaymentOptionListener, GeneratedComponentManagerHolder {

    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned only in createWithSavedState, and only when the application is a
     * GeneratedComponentManager; otherwise it stays null and destroySavedState skips it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile so the unlocked first check in componentManager() sees a fully built instance
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public PreferencesHelper preferences;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ActivityPrepaidBinding binding;
    public PrepaidViewModel viewModel;
    public Navigator navigator;
    /**
     * Stays null until onPaymentOptionSelected receives a CardPaymentOption. updateCardView does
     * nothing while it is null, but requestPreauthorization dereferences it, so a card must be
     * chosen first.
     */
    public CardPaymentOption selectedCard;
    public List paymentOptions;
    public Snackbar snackbar;
    public String cardDigits = "";
    public final ActivityResultLauncher resultLauncher;
    /**
     * clear() at the start of each request drops the previous pair of subscriptions but keeps the
     * container usable; dispose() in onDestroy ends it for good, and anything added afterwards is
     * disposed at once.
     */
    private final CompositeDisposable socketSubscriptions = new CompositeDisposable();

    public PrepaidActivity() {
        super();
        // Injection is hooked to context availability, so dependencies are in place before
        // onCreate runs.
        addOnContextAvailableListener(new InjectionListener(this, 29));
        selectedCard = null;

        // Registered in the constructor because AndroidX requires result launchers to be
        // registered before the activity reaches STARTED.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(6, this));
    }

    /**
     * Returns the whole-unit part of a price ending in ",00 RSD" without thousands dots. For
     * example, "1.250,00 RSD" loses its last seven characters to become "1.250", then "1250". Null
     * or empty input, "0,00 RSD", and prices with nonzero decimals such as "99,50 RSD" all give
     * "".
     */
    public static String formatPrice(String price) {
        if(TextUtils.isEmpty(price))
            return "";

        // Zero maps to an empty string, so the field shows nothing rather than "0".
        if (price.equals("0,00 RSD"))
            return "";

        if (price.endsWith(",00 RSD")) {
            // Seven is the length of ",00 RSD". The dot is escaped because an unescaped "." in the
            // regex would match every character.
            return price.substring(0, price.length() - 7).replaceAll("\\.", "");
        } else {
            return "";
        }
    }

    @Override
    public final void onPaymentOptionSelected(PaymentOption option) {
        // Other PaymentOption types are ignored and leave the current card as it was.
        if(option instanceof CardPaymentOption) {
            selectedCard = (CardPaymentOption) option;
            updateCardView();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Redraws the card panel from selectedCard. The panel is shown and the placeholder is made
     * INVISIBLE, so it still keeps its layout space. Any open snackbar is dismissed, and the brand
     * picks the background and text color. A brand not in the switch keeps the previous styling
     * but still updates the number. A null brand makes the String switch throw
     * NullPointerException.
     */
    public final void updateCardView() {
        if(selectedCard != null) {
            binding.cardContainer.setVisibility(View.VISIBLE);
            binding.emptyCardView.setVisibility(View.INVISIBLE);

            if(snackbar != null)
                snackbar.dismiss();

            String brand = selectedCard.brand;

            String number = selectedCard.displayNumber;

            Logger.d("formatDebug");

            switch (brand) {
                case "VISA":
                    binding.cardContainer.setBackgroundResource(R.drawable.card_background_visa);
                    binding.cardNumberText.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
                    break;
                case "MASTERCARD":
                    binding.cardContainer.setBackgroundResource(R.drawable.card_background_mastercard);
                    binding.cardNumberText.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
                    break;
                case "AMEX":
                    binding.cardContainer.setBackgroundResource(R.drawable.card_background_amex);
                    binding.cardNumberText.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
                    break;
                // SNNP uses dark number text, and its number is cut to the last four characters,
                // so "6011000012345678" becomes "**** 5678". displayNumber needs at least four
                // characters or substring throws.
                case "SNNP":
                    binding.cardContainer.setBackgroundResource(R.drawable.card_background_snnp);
                    binding.cardNumberText.setTextColor(ContextCompat.getColor(this, R.color.card_number_dark));

                    // SNNP cards show only the last four digits
                    number = "**** " + number.substring(number.length() - 4);
                    break;
                case "DINA":
                    binding.cardContainer.setBackgroundResource(R.drawable.card_background_dina);
                    binding.cardNumberText.setTextColor(ContextCompat.getColor(this, R.color.card_number_dark));
                    break;
            }

            // Only SNNP numbers are masked here; every other brand shows displayNumber unchanged.
            binding.cardNumberText.setText(number);
            
        }
    }

    /**
     * Double-checked locking. The volatile field lets the fast path skip the lock once the manager
     * exists, and the lock ensures only one ActivityComponentManager is ever created per activity.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * super.onCreate runs first. The holder only gets the creation extras when the application
     * implements GeneratedComponentManager and isInvalid() returns true.
     */
    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        // Because && short-circuits, the holder is fetched and assigned only for a
        // GeneratedComponentManager application.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Clears the holder so it does not keep the creation extras after the activity is destroyed.
     */
    public final void destroySavedState() {
        // onDestroy calls this instead of super.onDestroy, so the superclass teardown happens
        // here, before the holder is cleared.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must stay first, since it calls super.onCreate before any ViewModel or view work.
        createWithSavedState(savedInstanceState);


        /*
            Init the View Model
        */
        ViewModelStore viewModelStore = getViewModelStore();
        // The Hilt activity factory lets the provider build PrepaidViewModel with its injected
        // dependencies.
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass<PrepaidViewModel> modelClass = Reflection.getOrCreateKotlinClass(PrepaidViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key copies the default key that ViewModelProvider.get(Class) builds. The same stored
        // instance is therefore returned after configuration changes and to any other default
        // lookup of this class.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

        /*
            Inflate the layout
         */
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, then the root is handed to setContentView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_prepaid, null, false);
        setContentView(binding.getRoot());



        navigator = new Navigator(13, this);

        ViewModelUtils.setupView(this, binding.headerView);
        ViewModelUtils.setupView(this, binding.footerView);

        binding.amountInput.setOnEditorActionListener(new AmountEditorActionListener());
        binding.backButton.setOnClickListener(new PrepaidClickListener(this, 0));

        binding.amountInput.setOnFocusChangeListener(new AmountFocusListener(this));

        // Each observer is bound to this activity as LifecycleOwner, so LiveData stops delivering
        // once it is destroyed; the integer selects what each observer does with its value.
        viewModel.paymentOptions.observe(this, new PrepaidObserver(this, 4));
        viewModel.walletRepository.getBalance().observe(this, new PrepaidObserver(this, 5));
        viewModel.prepaidLimit.observe(this, new PrepaidObserver(this, 6));

        // Keeps the display awake while this window is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        viewModel.loading.observe(this, new PrepaidObserver(this, 0));
        viewModel.errorMessage.observe(this, new PrepaidObserver(this, 1));
        viewModel.preauthorizationResult.observe(this, new PrepaidObserver(this, 2));
        viewModel.navigationEvent.observe(this, new PrepaidObserver(this, 3));

        binding.cardContainer.setOnClickListener(new PrepaidClickListener(this, 1));
        binding.payButton.setOnClickListener(new PrepaidClickListener(this, 2));
        binding.cancelButton.setOnClickListener(new PrepaidClickListener(this, 3));
        binding.termsButton.setOnClickListener(new PrepaidClickListener(this, 4));
        binding.helpButton.setOnClickListener(new PrepaidClickListener(this, 5));
    }

    /**
     * Returns early, without showing the progress bar, when NetworkUtils.isConnected reports no
     * connection for the amount layout. amountValue is boxed to an Integer for PreauthorizeSender.
     */
    public final void requestPreauthorization(int amountValue) {
        if (!NetworkUtils.isConnected(this, binding.amountLayout))
            return;

        binding.progressBar.setVisibility(View.VISIBLE);

        PrepaidViewModel model;
        CardPaymentOption card;
        model = viewModel;
        card = selectedCard;
        Integer amount;
        amount = amountValue;

        // Created once per view model and moved straight to Started, so the socket children built
        // from it are active. Later requests reuse it, and it lives as long as the view model.
        if (model.lifecycleRegistry == null) {
            model.lifecycleRegistry = new LifecycleRegistry(0L);
            model.lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);
        }

        String cardNumber = card.cardNumber;
        String expiry = card.expiry;
        String cvv = card.cvv;
        String brand = card.brand;
        LifecycleRegistry session = model.lifecycleRegistry;

        // Both child services share this parent and the same session lifecycle. One is bound to
        // the "prepaidPreauthorize" event name and the other to "response".
        Scarlet parent = SocketHelper.parentScarlet(model.application);

        RequestResponseSocket<PrepaidService> responseSocket = new RequestResponseSocket<>(
                        parent.child(new SocketIoEventName("prepaidPreauthorize"), SocketHelper.lifecycleOf(session)).create(PrepaidService.class),
                parent.child(new SocketIoEventName("response"), SocketHelper.lifecycleOf(session)).create(PrepaidService.class));

        // Steps run in order: map the incoming events, send the preauthorization, then map the
        // result. Both subscription and observation use Schedulers.io().
        Flowable request = new FlowableFilter(new FlowableMap(new FlowableFilter(responseSocket.getRequestService().observeEvents(),
                        new SocketEventMapper(26)),
                        new PreauthorizeSender(model, brand, cvv, expiry, cardNumber, amount, responseSocket)),
                new SocketEventMapper(27));
        Scheduler scheduler = Schedulers.io();
        // Disposes the previous request's subscribers, so repeated requests do not leave old
        // listeners receiving responses.
        socketSubscriptions.clear();
        // CallbackFactory instances handle items and errors, completion does nothing, and demand
        // is unbounded. The subscriber is added to the container before subscribing so it can be
        // disposed from the start.
        LambdaSubscriber requestSubscriber = new LambdaSubscriber(new CallbackFactory(22), new CallbackFactory(23), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        socketSubscriptions.add(requestSubscriber);
        request.subscribeOn(scheduler).observeOn(scheduler)
                .subscribe(requestSubscriber);

        // Listen for the preauthorization response
        LambdaSubscriber responseSubscriber = new LambdaSubscriber(new PreauthorizeResultHandler(model, 0), new PreauthorizeResultHandler(model, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        // The first PreauthorizeResultHandler receives each response and the second receives
        // errors, both routed into the view model.
        socketSubscriptions.add(responseSubscriber);
        responseSocket.getResponseService().observeResponses().subscribeOn(scheduler).observeOn(scheduler)
                .subscribe(responseSubscriber);
    }

    @Override
    public final void onDestroy() {
        // Tears down the superclass and the saved-state holder first, then ends the socket
        // subscriptions and any visible snackbar.
        destroySavedState();
        socketSubscriptions.dispose();
        if (snackbar != null)
            snackbar.dismiss();
    }
}
