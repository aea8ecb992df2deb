/*
 * Shows the outcome of a finished fueling. The fueling data passed in the intent fills the text
 * fields, prices are reformatted in German number style, and the prepaid flag chooses between two
 * layouts. The view model's survey result, error message and loading state are observed back into
 * this activity, and button clicks go to PaymentClickListener instances. submitSurvey sends a
 * survey over a socket client owned by the view model and routes the reply and errors to the view
 * model. Injection uses the same lazy component manager as the other activities, with creation
 * extras cleared in onDestroy.
 */
package eu.lorvetro.nisgodrive.activities;

import services.PaymentService;

import databinding.SuccessfulPaymentBinding;

import requests.ServiceRequest;

import provider.ViewModelProviderInstance;

import base.BaseActivity;

import sockets.SocketHelper;

import config.ConnectionConfig;
import config.ViewModelFactoryHelper;
import config.SchedulerHolder;

import viewmodels.SuccessfulPaymentViewModel;
import viewmodels.PaymentResultListener;
import viewmodels.SurveyRequest;
import viewmodels.MappingFunction;

import reactive.AsyncStream;
import reactive.WorkScheduler;

import bindingutil.DataBindingHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;

import lifecycle.ActivityHelper;

import events.SocketEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import operators.StreamOperator;

import java.text.NumberFormat;
import java.util.Locale;

import subscribers.CallbackObserver;

import kotlinsupport.ViewModelProviderFactory;

import injection.ComponentOwner;

import components.ActivityComponents;

import extras.ViewModelExtras;

import reflect.ClassInfo;

import clients.SocketClient;

import schedulers.SchedulerProvider;

import consumers.SimpleConsumer;

import listeners.ContextAvailableListener;
import listeners.PaymentStateObserver;
import listeners.PaymentClickListener;

import utils.ViewModelUtils;

import parcel.ParcelHelper;

public class SuccessfulPaymentActivity extends BaseActivity implements ComponentOwner {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created lazily under lock in getComponentManager; volatile so the unlocked null check sees a
     * fully built instance.
     */
    public volatile ActivityComponents componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public ActivityHelper stateHolder;
    public SuccessfulPaymentActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableListener(this, 5));
    }
    @Override
    public final Object component() {
        return getComponentManager().component();
    }
    @Override
    public final a0_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public final ActivityComponents getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponents((Activity) this);
                }
            }
        }
        return componentManager;
    }
    public final void injectOnCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // stateHolder is assigned only when the application is a ComponentOwner; otherwise it
        // stays null, which onDestroy guards against.
        if (getApplication() instanceof ComponentOwner && (stateHolder = getComponentManager().stateHolder()).needsExtras()) {
            stateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Read from the intent only when fuelingData is present; otherwise it stays false and the
     * postpaid layout is shown.
     */
    public boolean prepaid = false;
    /**
     * -1 matches none of the cases in updateFuelingStateView, so that method changes nothing until
     * a state from 1 to 3 is set.
     */
    public int fuelingState = -1;
    public FuelingEndedData fuelingData = null;
    /**
     * Stays empty unless fuelingData is read, in which case it takes that data's transaction id.
     */
    public String transactionId = "";
    public SuccessfulPaymentViewModel viewModel;
    public SuccessfulPaymentBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first, because it performs the superclass onCreate that no other step here
        // repeats.
        injectOnCreate(savedInstanceState);
        c0_2 viewModelStore = getViewModelStore();
        a0_2 factory = getDefaultViewModelProviderFactory();
        ViewModelExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProviderInstance provider = ViewModelProviderFactory.create(creationExtras, "defaultCreationExtras",
                viewModelStore, factory, creationExtras);
        ClassInfo modelClass = ViewModelUtils.classOf(SuccessfulPaymentViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the qualified class name, so every lookup for
        // this class in this store uses the same key.
        viewModel = (SuccessfulPaymentViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingId = SuccessfulPaymentBinding.DEFAULT_ID;
        binding = (SuccessfulPaymentBinding) DataBindingHelper.inflate(layoutInflater, R.layout.activity_successful_payment, null);
        setContentView(binding.root);
        ViewModelUtils.setupView(getApplicationContext(), binding.headerImage);
        // All data fields are filled only when the fuelingData parcelable exists; without it the
        // texts keep their layout values and prepaid stays false.
        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("fuelingData") != null) {
            prepaid = getIntent().getBooleanExtra("fromPrepaid", false);
            fuelingData = (FuelingEndedData) ParcelHelper.unwrap(getIntent().getExtras().getParcelable("fuelingData"));
            transactionId = fuelingData.getTransactionId();
            binding.fuelTypeText.setText(fuelingData.getFuelType());
            binding.fuelAmountText.setText(fuelingData.getFuelAmount());
            binding.locationText.setText(fuelingData.getLocation());

            String amount;
            // The German locale uses a dot for grouping and a comma for decimals, and with both
            // fraction limits at 2 every value shows exactly two decimals: 1234.5 becomes
            // "1.234,50".
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMAN);
            formatter.setMinimumFractionDigits(2);
            formatter.setMaximumFractionDigits(2);

            amount = fuelingData.getTotalPrice();
                // Everything from the first "RSD" onward is cut and the rest is trimmed. For
                // example, "1234.5 RSD" becomes "1234.5", which then formats to "1.234,50 RSD".
                if (amount.contains("RSD")) {
                    int index = amount.indexOf("RSD");
                    amount = amount.substring(0, index).trim();
                }
                try {
                    float value = Float.parseFloat(amount);
                    amount = formatter.format(value) + " RSD";
                    binding.totalPriceText.setText(amount);
                } catch (Exception e) {
                    binding.totalPriceText.setText(amount);
                }

                amount = fuelingData.getLiterPrice();

                // The per-liter suffix "RSD/l" is cut here, and the formatted value gets " RSD"
                // appended, so "150 RSD/l" becomes "150,00 RSD".
                if (amount.contains("RSD/l")) {
                    int index = amount.indexOf("RSD/l");
                    amount = amount.substring(0, index).trim();
                }
                try {
                    float value = Float.parseFloat(amount);
                    amount = formatter.format(value) + " RSD";
                    binding.literPriceText.setText(amount);
                } catch (Exception e) {
                    binding.literPriceText.setText(amount);
                }

                // The discount goes through the same strip, parse and format steps as the total
                // price.
                amount = fuelingData.getRealizedDiscount();
                if (amount.contains("RSD")) {
                    int index = amount.indexOf("RSD");
                    amount = amount.substring(0, index).trim();
                }
                try {
                    float value = Float.parseFloat(amount);
                    amount = formatter.format(value) + " RSD";
                    binding.discountText.setText(amount);
                } catch (Exception e) {
                    binding.discountText.setText(amount);
                }
        }

        // Both branches set the same nine views to opposite visibilities: prepaid hides the
        // continue button and the survey, and postpaid shows them. Only the prepaid branch also
        // changes the title and sets up the prepaid image.
        if (prepaid) {
            binding.titleText.setText(getResources().getString(
                    2131820834));
            binding.prepaidHeader.setVisibility(View.VISIBLE);
            binding.prepaidDetails.setVisibility(View.VISIBLE);
            binding.prepaidDivider.setVisibility(View.VISIBLE);
            binding.postpaidDetails.setVisibility(View.GONE);

            binding.prepaidFooter.setVisibility(View.VISIBLE);
            binding.continueButton.setVisibility(View.GONE);
            binding.surveyLayout.setVisibility(View.GONE);
            binding.prepaidMessage.setVisibility(View.VISIBLE);
            binding.prepaidImage.setVisibility(View.VISIBLE);
            ViewModelUtils.setupView(this, binding.prepaidImage);
        } else {
            binding.prepaidHeader.setVisibility(View.GONE);
            binding.prepaidDetails.setVisibility(View.GONE);
            binding.prepaidDivider.setVisibility(View.GONE);
            binding.postpaidDetails.setVisibility(View.VISIBLE);

            binding.prepaidFooter.setVisibility(View.GONE);
            binding.continueButton.setVisibility(View.VISIBLE);
            binding.surveyLayout.setVisibility(View.VISIBLE);
            binding.prepaidMessage.setVisibility(View.GONE);
            binding.prepaidImage.setVisibility(View.GONE);
        }

        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // submitSurvey only shows the progress bar; its outcome reaches the screen through these
        // observers on the view model.
        viewModel.surveyResult.observe(this, new PaymentStateObserver(this, 0));
        viewModel.errorMessage.observe(this, new PaymentStateObserver(this, 1));
        viewModel.loadingState.observe(this,new PaymentStateObserver(this, 2));

        binding.firstOptionButton.setOnClickListener(new PaymentClickListener(this, 0));
        binding.secondOptionButton.setOnClickListener(new PaymentClickListener(this, 1));
        binding.thirdOptionButton.setOnClickListener(new PaymentClickListener(this, 2));
        binding.continueButton.setOnClickListener(new PaymentClickListener(this, 3));
        binding.closeButton.setOnClickListener(new PaymentClickListener(this, 4));
    }

    /**
     * Shows exactly one of the three state views for states 1, 2 and 3 and hides the other two;
     * any other value, including the initial -1, leaves all three unchanged.
     */
    public final void updateFuelingStateView() {
        switch (fuelingState) {
            case 1:
                binding.firstStateView.setVisibility(View.VISIBLE);
                binding.thirdStateView.setVisibility(View.GONE);
                binding.secondStateView.setVisibility(View.GONE);
                break;
            case 2:
                binding.secondStateView.setVisibility(View.VISIBLE);
                binding.thirdStateView.setVisibility(View.GONE);
                binding.firstStateView.setVisibility(View.GONE);
                break;
            case 3:
                binding.thirdStateView.setVisibility(View.VISIBLE);
                binding.secondStateView.setVisibility(View.GONE);
                binding.firstStateView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    /**
     * Unlike the station screen, there is no first-subscription guard: each call builds a new
     * request/response pair and subscribes both again.
     */
    public final void submitSurvey(String suggestions, Integer answer, String tags) {
        binding.progressBar.setVisibility(View.VISIBLE);
        SuccessfulPaymentViewModel model = viewModel;
        // Creates the socket client on the view model the first time and reuses it afterwards, so
        // every survey from this view model goes through one client.
        if (model.socketClient == null) {
            (model.socketClient = new SocketClient(0L)).configure(SchedulerHolder.DEFAULT);
        }
        SocketClient client = model.socketClient;
        ConnectionConfig connectionConfig = SocketHelper.buildConfig(model.connectionSettings);
        RequestResponseSocket socket = new RequestResponseSocket<>((PaymentService) ViewModelProviderFactory.createService(
                new ServiceRequest("completeSurvey", 4), SocketHelper.adapterFor(client), connectionConfig, PaymentService.class),
                (PaymentService) ViewModelProviderFactory.createService(new ServiceRequest("response", 4),
                        SocketHelper.adapterFor(client), connectionConfig, PaymentService.class));
        // sends the survey over the socket and listens for the reply on the response service
        AsyncStream<SocketEvent> events = ((PaymentService) socket.getRequestService()).events();
        MappingFunction connectedFilter = new MappingFunction(23);
        StreamOperator filtered = new StreamOperator(events, connectedFilter, 0);
        // Holds the suggestions, answer, tags and socket, and sits between the two filters, so the
        // survey is sent only for events that pass the first filter.
        SurveyRequest surveyRequest = new SurveyRequest(suggestions, answer, tags, socket);
        StreamOperator sent = new StreamOperator(filtered, surveyRequest, 1);
        MappingFunction resultFilter = new MappingFunction(24);
        AsyncStream request = new StreamOperator(sent, resultFilter, 0);
        WorkScheduler scheduler = SchedulerProvider.DEFAULT;
        // Subscription and result delivery both happen on SchedulerProvider.DEFAULT.
        AsyncStream scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
        SimpleConsumer requestSuccess = new SimpleConsumer(22);
        SimpleConsumer requestError = new SimpleConsumer(23);
        scheduledRequest.subscribe(new CallbackObserver(requestSuccess, requestError));
        AsyncStream response = ((PaymentService) socket.getResponseService()).surveyResult().subscribeOn(scheduler).observeOn(scheduler);
        // Both listeners hold the view model, so the reply and any error are delivered there
        // rather than to this activity.
        PaymentResultListener resultListener = new PaymentResultListener(model, 0);
        PaymentResultListener errorListener = new PaymentResultListener(model, 1);
        response.subscribe(new CallbackObserver(resultListener, errorListener));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the extras taken in injectOnCreate; stateHolder is null when the application is
        // not a ComponentOwner.
        if (stateHolder != null) {
            stateHolder.extras = null;
        }
    }
}
