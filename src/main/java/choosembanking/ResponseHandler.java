package choosembanking;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessListResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;

import io.reactivex.functions.Consumer;

/**
 * Hands a socket reply to ChooseMBankingViewModel: 0 the banks for a company (typed socket), 2 the
 * banks for a person (default socket), 1 the deep link, 3 the payment status.
 */
public final class ResponseHandler implements Consumer<Object> {
    private final ChooseMBankingViewModel model;
    private final int id;

    public ResponseHandler(ChooseMBankingViewModel model, int id) {
        this.model = model;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object reply) {
        switch (id) {
            case 0:
            case 2:
                model.onBanks((SuccessListResponse) reply, id == 0);
                break;
            case 1:
                model.onDeepLink((SuccessResponse) reply);
                break;
            case 3:
                model.onPaymentStatus((SuccessResponse) reply);
                break;
        }
    }
}
