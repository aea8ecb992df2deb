/*
 * Builds the socket.io connections for the app's request/response events, using Scarlet on top of
 * OkHttp. Each service factory asks getGlobalScarlet (or, for card setup, getBackgroundScarlet)
 * for a freshly built parent Scarlet and socket.io client. It then attaches child connections: one
 * for the outgoing event, one for the shared "response" event and, for two services, one for
 * "orderId". These are wrapped in a RequestResponseSocket. Separately, provideEventService reuses
 * one lazily created socket.io client, made by reinitScarlet from the OkHttp client and options
 * that buildOkHttpClient and setIoOptions leave in the static fields. Every OkHttp client built
 * here attaches the current bearer token and device id to each network request.
 */
package eu.lorvetro.nisgodrive.data.network;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.tinder.scarlet.Lifecycle;
import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle;
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter;
import com.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy;
import com.tinder.scarlet.socketio.client.SocketIoClient;
import com.tinder.scarlet.socketio.client.SocketIoEventName;
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.data.refactored_services.ActivateLoyaltyCardService;
import eu.lorvetro.nisgodrive.data.refactored_services.ActivateSnnpAsPaymentService;
import eu.lorvetro.nisgodrive.data.refactored_services.AddCardInitService;
import eu.lorvetro.nisgodrive.data.refactored_services.AddLoyaltyCardService;
import eu.lorvetro.nisgodrive.data.refactored_services.AgreementService;
import eu.lorvetro.nisgodrive.data.refactored_services.CancelTransactionService;
import eu.lorvetro.nisgodrive.data.refactored_services.ChangeEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.ChangePhoneService;
import eu.lorvetro.nisgodrive.data.refactored_services.ChangePinService;
import eu.lorvetro.nisgodrive.data.refactored_services.CheckFuelingTokenService;
import eu.lorvetro.nisgodrive.data.refactored_services.CheckOrderService;
import eu.lorvetro.nisgodrive.data.refactored_services.CheckPinService;
import eu.lorvetro.nisgodrive.data.refactored_services.CompleteSurveyService;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmNewEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmNewPhoneNumberService;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmPhoneNumberService;
import eu.lorvetro.nisgodrive.data.refactored_services.CreatePinService;
import eu.lorvetro.nisgodrive.data.refactored_services.DeleteLoyaltyCardService;
import eu.lorvetro.nisgodrive.data.refactored_services.DeleteUserService;
import eu.lorvetro.nisgodrive.data.refactored_services.EditUserService;
import eu.lorvetro.nisgodrive.data.refactored_services.GetAllNotificationsService;
import eu.lorvetro.nisgodrive.data.refactored_services.GetAllOffersService;
import eu.lorvetro.nisgodrive.data.refactored_services.GetAllStationsService;
import eu.lorvetro.nisgodrive.data.refactored_services.GetAllTransactionsService;
import eu.lorvetro.nisgodrive.data.refactored_services.GetSingleNotificationService;
import eu.lorvetro.nisgodrive.data.refactored_services.GetStationDetailsService;
import eu.lorvetro.nisgodrive.data.refactored_services.GetUserProfileService;
import eu.lorvetro.nisgodrive.data.refactored_services.InitPaymentService;
import eu.lorvetro.nisgodrive.data.refactored_services.InitSignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.MinimumVersionService;
import eu.lorvetro.nisgodrive.data.refactored_services.PhoneNumberSignUpService;
import eu.lorvetro.nisgodrive.data.refactored_services.RegisterSnnpAsPaymentService;
import eu.lorvetro.nisgodrive.data.refactored_services.RenewTokenService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendInitSignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendLoyaltyActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendNewEmailActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendNewPhoneActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendPhoneNumberSignUpService;
import eu.lorvetro.nisgodrive.data.refactored_services.ResetPinService;
import eu.lorvetro.nisgodrive.data.refactored_services.SendPushTokenService;
import eu.lorvetro.nisgodrive.data.refactored_services.SignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.SignUpCompleteService;
import eu.lorvetro.nisgodrive.data.refactored_services.SignUpService;
import eu.lorvetro.nisgodrive.data.refactored_services.StartFuelingService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Constants;

import io.socket.client.IO;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

public class SocketClient {
    /**
     * Written only by setIoOptions and read by reinitScarlet when it first creates ioClient.
     */
    @Singleton
    private static IO.Options options;

    /**
     * Replaced by each buildOkHttpClient call; setIoOptions reads it right after, so the two calls
     * must stay in that order.
     */
    @Singleton
    private static OkHttpClient okHttpClient;

    /**
     * Created lazily and at most once, by reinitScarlet, and reused by every provideEventService
     * call.
     */
    @Singleton
    private static SocketIoClient ioClient;

    /**
     * Overwritten by every getGlobalScarlet and getBackgroundScarlet call, so it holds whichever
     * configuration was built last.
     */
    @Singleton
    private static Scarlet.Configuration configuration;

    /**
     * Overwritten by every getGlobalScarlet and getBackgroundScarlet call; each service factory
     * keeps its own local reference, so later calls do not change services already built.
     */
    @Singleton
    private static Scarlet scarlet;

    /**
     * Rebuilds the OkHttp client and options of the app-wide event services. The socket.io client
     * is made once: the services built on it keep their connection, which reads the URL and the
     * token each time it connects.
     */
    public static void reinitScarlet(String tag) {
        // Runs first because buildOkHttpClient ends in setIoOptions, which refreshes options
        // before the null check below may pass it to a new client.
        buildOkHttpClient();
        // Only the options instance present on the first call is captured here; later calls
        // replace the static field and the socket.io defaults, but the existing ioClient keeps the
        // object it was given.
        if (ioClient == null) ioClient = new SocketIoClient(() -> Constants.SOCKET_BASE_URL, options);
    }
    /**
     * Builds the configuration for a child event connection, tied to the caller's lifecycle. Every
     * call creates new adapter factory lists and a new SecureRandom, so no two children share a
     * configuration object. Moshi turns message payloads into objects, and the RxJava2 factory
     * exposes them as streams.
     */
    public static Scarlet.Configuration getConfiguration(Lifecycle lifecycle) {
        List<MoshiMessageAdapter.Factory> messageAdapterFactory = Collections.singletonList(new MoshiMessageAdapter.Factory());
        List<RxJava2StreamAdapterFactory> streamAdapterFactory = Collections.singletonList(new RxJava2StreamAdapterFactory());

        SecureRandom random = new SecureRandom();
        // Backoff bounds are in milliseconds: the exponential part doubles from 100, giving 100,
        // 200, 400, 800 and then 1000 for every later retry, with random jitter from the
        // SecureRandom on top.
        return new Scarlet.Configuration(
                lifecycle,
                new ExponentialWithJitterBackoffStrategy(100, 1000, random),
                streamAdapterFactory,
                messageAdapterFactory,
                true
        );
    }


    /**
     * Parent configuration for Scarlets that should be connected only while the app is in the
     * foreground, as given by AndroidLifecycle.ofApplicationForeground. Retries back off more
     * slowly than for children: 600, 1200, 2400, 4800 and then 5000 ms per retry, before jitter.
     */
    private static Scarlet.Configuration getApplicationConfiguration(Application application) {

        List<MoshiMessageAdapter.Factory> messageAdapterFactory = Collections.singletonList(new MoshiMessageAdapter.Factory());
        List<RxJava2StreamAdapterFactory> streamAdapterFactory = Collections.singletonList(new RxJava2StreamAdapterFactory());

        SecureRandom random = new SecureRandom();
        return new Scarlet.Configuration(
                AndroidLifecycle.ofApplicationForeground(application),
                new ExponentialWithJitterBackoffStrategy(600, 5000, random),
                streamAdapterFactory,
                messageAdapterFactory,
                true
        );
    }

    /**
     * Called only from getBackgroundScarlet, so it decides the parent configuration used by
     * getAddCardInitService.
     */
    private static Scarlet.Configuration getBackgroundConfiguration(Application application,LifecycleOwner owner) {

        List<MoshiMessageAdapter.Factory> messageAdapterFactory = Collections.singletonList(new MoshiMessageAdapter.Factory());
        List<RxJava2StreamAdapterFactory> streamAdapterFactory = Collections.singletonList(new RxJava2StreamAdapterFactory());

        SecureRandom random = new SecureRandom();
        new ExponentialWithJitterBackoffStrategy(600, 5000, random);
        // The background scarlet runs with Scarlet's default configuration
        return new Scarlet.Configuration();
    }

    /**
     * The one factory built on getBackgroundScarlet instead of getGlobalScarlet, so its parent
     * Scarlet uses the configuration from getBackgroundConfiguration rather than the
     * foreground-only lifecycle. The three children still use the caller's lifecycle through
     * getConfiguration.
     */
    public static RequestResponseSocket<AddCardInitService> getAddCardInitService(Application application, LifecycleRegistry lifecycle, LifecycleOwner lifecycleOwner) {
        Scarlet sc = getBackgroundScarlet(application,lifecycleOwner);
        // The first child sends on the "addCreditCard" event and the second listens on "response";
        // both are children of the same sc, so they ride on the socket.io client built for this
        // call.
        RequestResponseSocket<AddCardInitService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("addCreditCard"), getConfiguration(lifecycle)).create(AddCardInitService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(AddCardInitService.class));
        // A third child listens on "orderId", so the card flow can receive an order id separately
        // from the final response.
        rr.setOrderIdResponse(sc.child(new SocketIoEventName("orderId"), getConfiguration(lifecycle)).create(AddCardInitService.class));
        return rr;
    }

    /**
     * Same pattern as every factory below: a new parent Scarlet per call, one child per event name
     * and both children created from the same service interface. The request child and the
     * response child differ only in event name.
     */
    public static RequestResponseSocket<DeleteUserService> getDeleteUserService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        // The reply is read from the generic "response" event, not from an event named after the
        // request, so the pairing relies on the two children sharing this call's own socket.
        RequestResponseSocket<DeleteUserService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("deleteProfile"), getConfiguration(lifecycle)).create(DeleteUserService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(DeleteUserService.class));

        return rr;
    }

    /**
     * Request event "editProfile", reply on "response"; like the other factories, each call opens
     * a separate parent connection, so calling it twice gives two independent sockets.
     */
    public static RequestResponseSocket<EditUserService> getEditUserProfileService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<EditUserService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("editProfile"), getConfiguration(lifecycle)).create(EditUserService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(EditUserService.class));

        return rr;
    }

    public static RequestResponseSocket<DeleteLoyaltyCardService> getDeleteLoyaltyCardService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<DeleteLoyaltyCardService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("deleteLoyaltyCard"), getConfiguration(lifecycle)).create(DeleteLoyaltyCardService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(DeleteLoyaltyCardService.class));

        return rr;
    }

    public static RequestResponseSocket<SignUpCompleteService> getSignUpCompleteService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<SignUpCompleteService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("signUpComplete"), getConfiguration(lifecycle)).create(SignUpCompleteService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(SignUpCompleteService.class));

        return rr;
    }

    /**
     * Request event "changePhoneNumber"; the new number is later confirmed through
     * getConfirmNewPhoneNumberService, which uses its own event.
     */
    public static RequestResponseSocket<ChangePhoneService> getChangePhoneService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ChangePhoneService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("changePhoneNumber"), getConfiguration(lifecycle)).create(ChangePhoneService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ChangePhoneService.class));

        return rr;
    }

    public static RequestResponseSocket<PhoneNumberSignUpService> getSignUpWithPhoneNumberService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<PhoneNumberSignUpService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("phoneNumberSignUp"), getConfiguration(lifecycle)).create(PhoneNumberSignUpService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(PhoneNumberSignUpService.class));

        return rr;
    }

    public static RequestResponseSocket<ResendPhoneNumberSignUpService> getResendSignUpWithPhoneNumberService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ResendPhoneNumberSignUpService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("resendPhoneActivationCode"), getConfiguration(lifecycle)).create(ResendPhoneNumberSignUpService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ResendPhoneNumberSignUpService.class));

        return rr;
    }

    /**
     * Resends the loyalty card activation code on its own event, separate from the phone and
     * e-mail resend factories.
     */
    public static RequestResponseSocket<ResendLoyaltyActivationCodeService> getResendLoyaltyCode(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ResendLoyaltyActivationCodeService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("resendLoyaltyCardActivationCode"), getConfiguration(lifecycle)).create(ResendLoyaltyActivationCodeService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ResendLoyaltyActivationCodeService.class));

        return rr;
    }

    public static RequestResponseSocket<ResendNewPhoneActivationCodeService> getResendNewPhoneCode(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ResendNewPhoneActivationCodeService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("resendNewPhoneActivationCode"), getConfiguration(lifecycle)).create(ResendNewPhoneActivationCodeService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ResendNewPhoneActivationCodeService.class));

        return rr;
    }

    /**
     * Request event "changeEmail"; confirmation of the new address goes through
     * getConfirmNewEmailService.
     */
    public static RequestResponseSocket<ChangeEmailService> getChangeEmailService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ChangeEmailService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("changeEmail"), getConfiguration(lifecycle)).create(ChangeEmailService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ChangeEmailService.class));

        return rr;
    }

    public static RequestResponseSocket<SignUpService> getSignUpService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<SignUpService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("signUp"), getConfiguration(lifecycle)).create(SignUpService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(SignUpService.class));

        return rr;
    }

    public static RequestResponseSocket<AddLoyaltyCardService> getAddLoyaltyCardService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<AddLoyaltyCardService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("registerLoyaltyCard"), getConfiguration(lifecycle)).create(AddLoyaltyCardService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(AddLoyaltyCardService.class));

        return rr;
    }

    /**
     * Request event "checkOrder", reply on "response"; nothing else is attached to the pair.
     */
    public static RequestResponseSocket<CheckOrderService> getCheckOrderService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<CheckOrderService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("checkOrder"), getConfiguration(lifecycle)).create(CheckOrderService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(CheckOrderService.class));

        return rr;
    }

    public static RequestResponseSocket<InitSignInService> getInitSignInService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<InitSignInService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("initSignIn"), getConfiguration(lifecycle)).create(InitSignInService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(InitSignInService.class));

        return rr;
    }

    public static RequestResponseSocket<CheckPinService> getCheckPinService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<CheckPinService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("checkPIN"), getConfiguration(lifecycle)).create(CheckPinService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(CheckPinService.class));

        return rr;
    }

    /**
     * Like getAddCardInitService, this factory adds an "orderId" child, but its parent comes from
     * getGlobalScarlet, so all three children depend on the app being in the foreground.
     */
    public static RequestResponseSocket<StartFuelingService> getStartFuelingServices(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<StartFuelingService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("startFueling"), getConfiguration(lifecycle)).create(StartFuelingService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(StartFuelingService.class));
        // Registered after construction through setOrderIdResponse, using the same parent sc so
        // the order id arrives over the socket that sent "startFueling".
        rr.setOrderIdResponse(sc.child(new SocketIoEventName("orderId"), getConfiguration(lifecycle)).create(StartFuelingService.class));
        return rr;
    }

    public static RequestResponseSocket<CancelTransactionService> getCancelTransactionService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<CancelTransactionService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("cancelTransaction"), getConfiguration(lifecycle)).create(CancelTransactionService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(CancelTransactionService.class));

        return rr;
    }

    public static RequestResponseSocket<CompleteSurveyService> getCompleteSurveyServices(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<CompleteSurveyService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("completeSurvey"), getConfiguration(lifecycle)).create(CompleteSurveyService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(CompleteSurveyService.class));

        return rr;
    }

    public static RequestResponseSocket<InitPaymentService> getInitPaymentService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<InitPaymentService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("initPayment"), getConfiguration(lifecycle)).create(InitPaymentService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(InitPaymentService.class));

        return rr;
    }

    public static RequestResponseSocket<ResetPinService> getResetPinService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ResetPinService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("resetPIN"), getConfiguration(lifecycle)).create(ResetPinService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ResetPinService.class));

        return rr;
    }

    public static RequestResponseSocket<ChangePinService> getChangePinService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ChangePinService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("changePIN"), getConfiguration(lifecycle)).create(ChangePinService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ChangePinService.class));

        return rr;
    }

    /**
     * The method and interface names say sign-in, but the event emitted is
     * "resendEmailActivationCode".
     */
    public static RequestResponseSocket<ResendInitSignInService> getResendSignInService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ResendInitSignInService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("resendEmailActivationCode"), getConfiguration(lifecycle)).create(ResendInitSignInService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ResendInitSignInService.class));

        return rr;
    }

    public static RequestResponseSocket<CheckFuelingTokenService> getCheckFuelingTokenService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<CheckFuelingTokenService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("checkFuelingToken"), getConfiguration(lifecycle)).create(CheckFuelingTokenService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(CheckFuelingTokenService.class));

        return rr;
    }

    /**
     * Unlike the others, this factory's name starts with "send" rather than "get", but it only
     * builds the socket pair and sends nothing itself.
     */
    public static RequestResponseSocket<SendPushTokenService> sendPushTokenService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<SendPushTokenService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("registerPushToken"), getConfiguration(lifecycle)).create(SendPushTokenService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(SendPushTokenService.class));

        return rr;
    }

    /**
     * Request event "getAllStations"; the blank lines hold no logic, and the structure matches the
     * other factories.
     */
    public static RequestResponseSocket<GetAllStationsService> getStationService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);


        RequestResponseSocket<GetAllStationsService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("getAllStations"), getConfiguration(lifecycle)).create(GetAllStationsService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(GetAllStationsService.class));

        return rr;
    }

    public static RequestResponseSocket<GetStationDetailsService> getStationDetails(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<GetStationDetailsService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("getStationDetails"), getConfiguration(lifecycle)).create(GetStationDetailsService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(GetStationDetailsService.class));

        return rr;
    }

    public static RequestResponseSocket<SignInService> getSignInService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<SignInService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("signIn"), getConfiguration(lifecycle)).create(SignInService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(SignInService.class));

        return rr;
    }

    public static RequestResponseSocket<ConfirmEmailService> getConfirmEmailService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ConfirmEmailService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("confirmEmail"), getConfiguration(lifecycle)).create(ConfirmEmailService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ConfirmEmailService.class));

        return rr;
    }

    /**
     * Takes a plain Lifecycle instead of a LifecycleRegistry; getConfiguration accepts any
     * Lifecycle, so both kinds of caller work.
     */
    public static RequestResponseSocket<ConfirmPhoneNumberService> getConfirmPhoneNumberService(Application application, Lifecycle lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ConfirmPhoneNumberService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("confirmPhoneNumber"), getConfiguration(lifecycle)).create(ConfirmPhoneNumberService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ConfirmPhoneNumberService.class));

        return rr;
    }

    /**
     * Also takes a plain Lifecycle. The emitted event is "getProfile", while the method name
     * differs.
     */
    public static RequestResponseSocket<GetUserProfileService> getUserProfileService(Application application, Lifecycle lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<GetUserProfileService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("getProfile"), getConfiguration(lifecycle)).create(GetUserProfileService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(GetUserProfileService.class));

        return rr;
    }

    /**
     * Request event "mobileVersionInfo"; the reply arrives on the shared "response" event like the
     * others.
     */
    public static RequestResponseSocket<MinimumVersionService> getMimimumVersionService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<MinimumVersionService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("mobileVersionInfo"), getConfiguration(lifecycle)).create(MinimumVersionService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(MinimumVersionService.class));

        return rr;
    }

    public static RequestResponseSocket<ResendNewEmailActivationCodeService> getResendNewEmailActivationCode(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ResendNewEmailActivationCodeService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("resendNewEmailActivationCode"), getConfiguration(lifecycle)).create(ResendNewEmailActivationCodeService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ResendNewEmailActivationCodeService.class));

        return rr;
    }

    public static RequestResponseSocket<RegisterSnnpAsPaymentService> getRegisterSnnpAsPayment(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<RegisterSnnpAsPaymentService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("registerSnnpPayment"), getConfiguration(lifecycle)).create(RegisterSnnpAsPaymentService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(RegisterSnnpAsPaymentService.class));

        return rr;
    }

    public static RequestResponseSocket<ActivateSnnpAsPaymentService> getActivateSnnpAsPayment(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ActivateSnnpAsPaymentService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("activateSnnpPayment"), getConfiguration(lifecycle)).create(ActivateSnnpAsPaymentService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ActivateSnnpAsPaymentService.class));

        return rr;
    }

    public static RequestResponseSocket<GetAllTransactionsService> getAllTransactionsService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<GetAllTransactionsService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("getTransactions"), getConfiguration(lifecycle)).create(GetAllTransactionsService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(GetAllTransactionsService.class));

        return rr;
    }

    public static RequestResponseSocket<GetAllOffersService> getAllOffersService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<GetAllOffersService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("getOffers"), getConfiguration(lifecycle)).create(GetAllOffersService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(GetAllOffersService.class));

        return rr;
    }

    public static RequestResponseSocket<GetAllNotificationsService> getAllNotificationsService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<GetAllNotificationsService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("getNotifications"), getConfiguration(lifecycle)).create(GetAllNotificationsService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(GetAllNotificationsService.class));

        return rr;
    }

    public static RequestResponseSocket<GetSingleNotificationService> getSingleNotificationService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<GetSingleNotificationService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("getNotification"), getConfiguration(lifecycle)).create(GetSingleNotificationService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(GetSingleNotificationService.class));

        return rr;
    }

    /**
     * The emitted event is "refreshToken". The new token only reaches later connections because
     * each interceptor reads the access token when a request is made, not when the client is
     * built.
     */
    public static RequestResponseSocket<RenewTokenService> getRenewTokenService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<RenewTokenService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("refreshToken"), getConfiguration(lifecycle)).create(RenewTokenService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(RenewTokenService.class));

        return rr;
    }

    public static RequestResponseSocket<AgreementService> getUpdateAgreementService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<AgreementService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("updateTermsAndConditions"), getConfiguration(lifecycle)).create(AgreementService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(AgreementService.class));

        return rr;
    }

    /**
     * Despite "Code" in the method name, the event emitted is "activateLoyaltyCard".
     */
    public static RequestResponseSocket<ActivateLoyaltyCardService> getActivateLoyaltyCodeService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ActivateLoyaltyCardService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("activateLoyaltyCard"), getConfiguration(lifecycle)).create(ActivateLoyaltyCardService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ActivateLoyaltyCardService.class));

        return rr;
    }

    public static RequestResponseSocket<ConfirmNewEmailService> getConfirmNewEmailService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ConfirmNewEmailService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("confirmNewEmail"), getConfiguration(lifecycle)).create(ConfirmNewEmailService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ConfirmNewEmailService.class));

        return rr;
    }

    public static RequestResponseSocket<ConfirmNewPhoneNumberService> getConfirmNewPhoneNumberService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<ConfirmNewPhoneNumberService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("confirmNewPhoneNumber"), getConfiguration(lifecycle)).create(ConfirmNewPhoneNumberService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(ConfirmNewPhoneNumberService.class));

        return rr;
    }

    /**
     * Last of the request/response factories; it follows the same two-child pattern with request
     * event "createPIN".
     */
    public static RequestResponseSocket<CreatePinService> getCreatePinService(Application application, LifecycleRegistry lifecycle) {
        Scarlet sc = getGlobalScarlet(application);
        RequestResponseSocket<CreatePinService> rr =  new RequestResponseSocket<>(
                sc.child(new SocketIoEventName("createPIN"), getConfiguration(lifecycle)).create(CreatePinService.class),
                sc.child(new SocketIoEventName("response"), getConfiguration(lifecycle)).create(CreatePinService.class));

        return rr;
    }

    /**
     * Returns a SocketHelper bound to the event named by tag. It reuses the single ioClient, so
     * all event services share one socket.io client whatever tag they use.
     */
    public static SocketHelper provideEventService(String tag) {
        // Lazily creates ioClient on first use; after that, tag plays no part in how the client is
        // built.
        if (ioClient == null) reinitScarlet(tag);
        // Each call builds a new parent Scarlet on the shared ioClient. Parent and child each get
        // their own application-foreground configuration, both with the 600 to 5000 ms backoff, so
        // the event stream pauses while the app is in the background.
        return new Scarlet(ioClient, getApplicationConfiguration(App.getApp())).child(new SocketIoEventName(tag), getApplicationConfiguration(App.getApp())).create(SocketHelper.class);
    }

    /**
     * Rebuilds the client behind ioClient. The network interceptor below computes its headers on
     * every request, so a token that changes later is sent on the next handshake or poll without
     * rebuilding.
     */
    private static void buildOkHttpClient() {
        okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    // The device id and token are looked up inside the interceptor, so each
                    // network request uses the values current at that moment.
                    String deviceId = CommonUtils.getDeviceId(App.getApp());
                    okhttp3.Request request = chain.request().newBuilder()
                            .addHeader("Authorization", "Bearer " + App.getDataManager().getAccessToken().getToken())
                            .addHeader("DeviceID", deviceId)
                            .build();
                    // The rebuilt request carries the Authorization and DeviceID headers on top of
                    // whatever the socket.io client set.
                    return chain.proceed(request);
                })
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();

        // Must run after the client is assigned, because setIoOptions reads the static
        // okHttpClient field.
        setIoOptions();
    }

    /**
     * Points both the socket.io process-wide defaults and the options object at okHttpClient, so
     * polling and websocket traffic both pass through the header interceptor.
     */
    private static void setIoOptions() {
        // These defaults are global to the socket.io library; getGlobalScarlet and
        // getBackgroundScarlet overwrite them as well, so whichever of the three ran last sets the
        // default for sockets created without explicit factories.
        IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
        IO.setDefaultOkHttpCallFactory(okHttpClient);

        options = new IO.Options();
        // Socket.io retries on its own for the shared ioClient, while the per-service sockets
        // below turn this off.
        options.reconnection = true;
        options.callFactory = okHttpClient;
        options.webSocketFactory = okHttpClient;
        // A negative value leaves the connect attempt without a timeout, unlike the 5000 ms used
        // by the per-service sockets.
        options.timeout = -1;
        // Makes the socket.io library open a new manager rather than reuse a cached one for the
        // same URL.
        options.forceNew = true;
    }

    /**
     * Builds a new OkHttp client, socket.io client and Scarlet on every call, with the same header
     * interceptor and 60 s timeouts as buildOkHttpClient. Every service factory except
     * getAddCardInitService calls it, so each service pair gets its own connection setup.
     */
    public static Scarlet getGlobalScarlet(Application application) {
            OkHttpClient customOkHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(chain -> {
                        String deviceId = CommonUtils.getDeviceId(App.getApp());
                        okhttp3.Request request = chain.request().newBuilder()
                                .addHeader("Authorization", "Bearer " + App.getDataManager().getAccessToken().getToken())
                                .addHeader("DeviceID", deviceId)
                                .build();
                        return chain.proceed(request);
                    })
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Overwrites the socket.io global defaults with this call's client; the options below
            // also name it explicitly, so this socket does not depend on the defaults.
            IO.setDefaultOkHttpWebSocketFactory(customOkHttpClient);
            IO.setDefaultOkHttpCallFactory(customOkHttpClient);

            IO.Options options = new IO.Options();
            // Socket.io does not reconnect these sockets itself; any retry comes from the Scarlet
            // backoff in the configuration set below.
            options.reconnection = false;
            options.callFactory = customOkHttpClient;
            options.webSocketFactory = customOkHttpClient;
            // The connect attempt is abandoned after 5000 ms, so an unreachable server fails
            // within five seconds.
            options.timeout = 5000;
            // With forceNew false, the socket.io library may share a cached manager for the URL
            // instead of always opening a new one.
            options.forceNew = false;

            // The URL supplier is evaluated when the client connects, so it picks up the value of
            // Constants.SOCKET_BASE_URL at that moment.
            SocketIoClient socketIoClient = new SocketIoClient(() -> Constants.SOCKET_BASE_URL, options);
            // The parent follows the application-foreground lifecycle; the children built by the
            // factories add their own lifecycle from getConfiguration.
            configuration = getApplicationConfiguration(application);
            // The static scarlet and configuration fields are replaced here; the caller uses the
            // returned instance.
            scarlet = new Scarlet(socketIoClient, configuration);

            return scarlet;
    }

    /**
     * Builds the same OkHttp client and socket.io options as getGlobalScarlet; the only difference
     * is that the parent configuration comes from getBackgroundConfiguration.
     */
    private static Scarlet getBackgroundScarlet(Application application,LifecycleOwner owner) {
            OkHttpClient customOkHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(chain -> {
                        String deviceId = CommonUtils.getDeviceId(App.getApp());
                        okhttp3.Request request = chain.request().newBuilder()
                                .addHeader("Authorization", "Bearer " + App.getDataManager().getAccessToken().getToken())
                                .addHeader("DeviceID", deviceId)
                                .build();
                        return chain.proceed(request);
                    })
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();
            // Like getGlobalScarlet, this also resets the socket.io global defaults to the client
            // just built.
            IO.setDefaultOkHttpWebSocketFactory(customOkHttpClient);
            IO.setDefaultOkHttpCallFactory(customOkHttpClient);

            IO.Options options = new IO.Options();
            options.reconnection = false;
            options.callFactory = customOkHttpClient;
            options.webSocketFactory = customOkHttpClient;
            options.timeout = 5000;
            options.forceNew = false;

            SocketIoClient socketIoClient = new SocketIoClient(() -> Constants.SOCKET_BASE_URL, options);
            // The owner is passed along to getBackgroundConfiguration, whose result becomes this
            // Scarlet's configuration and is also stored in the static field.
            configuration = getBackgroundConfiguration(application, owner);
            scarlet = new Scarlet(socketIoClient, configuration);

            return scarlet;
    }
}
