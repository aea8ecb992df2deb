/*
 * Carries a package-private count, which the empty constructor leaves at 0.
 */
package eu.lorvetro.nisgodrive.data.events;

public class BadgeEvent {
    int count;

    public BadgeEvent() {
    }
}
