package viewmodel;

import io.reactivex.functions.Consumer;

/** Hands a failed confirmation to the view model: 2 of a changed number, 5 of a signing-up one. */
public final class ErrorMapper implements Consumer<Throwable> {
    private final ActivationViewModel model;
    private final int id;

    public ErrorMapper(ActivationViewModel model, int id) {
        this.model = model;
        this.id = id;
    }

    @Override
    public void accept(Throwable error) {
        switch (id) {
            case 2:
            case 5:
                model.onRequestFailed(error);
                break;
        }
    }
}
