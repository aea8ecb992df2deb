/*
 * Routes each value of a preauthorization's streams to PrepaidViewModel by the id it was built
 * with: id 0 casts the value to a reply for onPreauthorizeResponse, and id 1 casts it to a
 * Throwable for onPreauthorizeError.
 */
package viewmodel;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling.PrepaidPreauthorizeDto;

import io.reactivex.functions.Consumer;

/** Hands the preauthorization's answer to the view model: 0 a reply, 1 a failed stream. */
public final class PreauthorizeResultHandler implements Consumer<Object> {
    private final PrepaidViewModel model;
    private final int id;

    public PreauthorizeResultHandler(PrepaidViewModel model, int id) {
        this.model = model;
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        // With no default case, a handler built with any other id drops the value without calling
        // the model.
        switch (id) {
            case 0:
                model.onPreauthorizeResponse((SuccessResponse<PrepaidPreauthorizeDto>) value);
                break;
            case 1:
                model.onPreauthorizeError((Throwable) value);
                break;
        }
    }
}
