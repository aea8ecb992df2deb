package navigation;

/** Held by PrepaidActivity (13) in its navigator field; nothing is opened through it. */
public final class Navigator {
    private final int id;
    private final Object screen;

    public Navigator(int id, Object screen) {
        this.id = id;
        this.screen = screen;
    }
}
