package signin;

import eu.lorvetro.nisgodrive.data.refactored_services.SignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignInEvent;

import io.reactivex.functions.Function;

import viewmodels.EmailActivationViewModel;

/**
 * Sends the sign-in code on the request service of its socket pair (4: "signInV2"), with the
 * e-mail address EmailManagementActivity stored when it asked for the code.
 */
public final class SignInCallback implements Function<Object, Object> {
    private final EmailActivationViewModel model;
    private final String code;
    private final RequestResponseSocket socket;
    private final int id;

    public SignInCallback(EmailActivationViewModel model, String code, RequestResponseSocket socket, int id) {
        this.model = model;
        this.code = code;
        this.socket = socket;
        this.id = id;
    }

    @Override
    public Object apply(Object event) {
        switch (id) {
            case 4:
                String email = (String) model.preferences.get("", "parameterEmail");
                return ((SignInService) socket.getRequestService()).signIn(new SignInEvent(code, email));
            default:
                throw new IllegalStateException("No request " + id);
        }
    }
}
