package sockets;

import android.app.Application;

import api.SocketApi;

import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.client.SocketIoEventName;

import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmPIBService;
import eu.lorvetro.nisgodrive.data.refactored_services.RegisterPIBService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import eu.lorvetro.nisgodrive.data.refactored_services.ChangeEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.InitSignInService;

import services.CheckPinService;

/**
 * Sockets of the Hilt-era screens, made the way the built app makes its own (SocketClient). A
 * request is a pair of child services of one parent Scarlet: one on the request's event, one on
 * "response". Both follow the view model's LifecycleRegistry, so they are open while it is
 * started.
 */
public final class SocketHelper {

    private SocketHelper() {
    }

    /** The parent Scarlet: its own socket.io connection, carrying the signed-in user's token. */
    public static Scarlet parentScarlet(Application application) {
        return SocketClient.getGlobalScarlet(application);
    }

    /** The configuration of a request's child services: they follow the given registry. */
    public static Scarlet.Configuration lifecycleOf(LifecycleRegistry registry) {
        return SocketClient.getConfiguration(registry);
    }

    public static RequestResponseSocket<CheckPinService> createCheckPinSocket(Application application, LifecycleRegistry registry) {
        Scarlet parent = parentScarlet(application);
        return new RequestResponseSocket<>(
                parent.child(new SocketIoEventName("checkPIN"), lifecycleOf(registry)).create(CheckPinService.class),
                parent.child(new SocketIoEventName("response"), lifecycleOf(registry)).create(CheckPinService.class));
    }

    // ChooseMBankingActivity's pairs (api.SocketApi): the banks for a company's account (typed,
    // mbanking_type) or a person's (default), the deep link into a bank's app, the payment's status.

    public static RequestResponseSocket<SocketApi> openTypedSocket(Application application, LifecycleRegistry registry) {
        return mbankingSocket(application, registry, "getBanks");
    }

    public static RequestResponseSocket<SocketApi> openDefaultSocket(Application application, LifecycleRegistry registry) {
        return mbankingSocket(application, registry, "getBanks");
    }

    public static RequestResponseSocket<SocketApi> createDeepLinkSocket(Application application, LifecycleRegistry registry) {
        return mbankingSocket(application, registry, "generateIPSDeepLink");
    }

    public static RequestResponseSocket<SocketApi> createPaymentStatusSocket(Application application, LifecycleRegistry registry) {
        return mbankingSocket(application, registry, "getIpsPaymentStatus");
    }

    private static RequestResponseSocket<SocketApi> mbankingSocket(Application application, LifecycleRegistry registry, String event) {
        Scarlet parent = parentScarlet(application);
        return new RequestResponseSocket<>(
                parent.child(new SocketIoEventName(event), lifecycleOf(registry)).create(SocketApi.class),
                parent.child(new SocketIoEventName("response"), lifecycleOf(registry)).create(SocketApi.class));
    }

    public static RequestResponseSocket<RegisterPIBService> createRegisterPibSocket(Application application, LifecycleRegistry registry) {
        Scarlet parent = parentScarlet(application);
        return new RequestResponseSocket<>(
                parent.child(new SocketIoEventName("registerPIB"), lifecycleOf(registry)).create(RegisterPIBService.class),
                parent.child(new SocketIoEventName("response"), lifecycleOf(registry)).create(RegisterPIBService.class));
    }

    public static RequestResponseSocket<ConfirmPIBService> createConfirmPibSocket(Application application, LifecycleRegistry registry) {
        Scarlet parent = parentScarlet(application);
        return new RequestResponseSocket<>(
                parent.child(new SocketIoEventName("confirmPIB"), lifecycleOf(registry)).create(ConfirmPIBService.class),
                parent.child(new SocketIoEventName("response"), lifecycleOf(registry)).create(ConfirmPIBService.class));
    }

    /** The sign-in by e-mail: the address goes out on "initSignIn", a code goes to it. */
    public static RequestResponseSocket<InitSignInService> loginEmailSocket(Application application, LifecycleRegistry registry) {
        Scarlet parent = parentScarlet(application);
        return new RequestResponseSocket<>(
                parent.child(new SocketIoEventName("initSignIn"), lifecycleOf(registry)).create(InitSignInService.class),
                parent.child(new SocketIoEventName("response"), lifecycleOf(registry)).create(InitSignInService.class));
    }

    /** The signed-in user's new address goes out on "changeEmail", a code goes to it. */
    public static RequestResponseSocket<ChangeEmailService> changeEmailSocket(Application application, LifecycleRegistry registry) {
        Scarlet parent = parentScarlet(application);
        return new RequestResponseSocket<>(
                parent.child(new SocketIoEventName("changeEmail"), lifecycleOf(registry)).create(ChangeEmailService.class),
                parent.child(new SocketIoEventName("response"), lifecycleOf(registry)).create(ChangeEmailService.class));
    }
}
