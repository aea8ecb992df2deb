/*
 * Has no fields or methods; only its type distinguishes one instance from another.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

public class GetAllOffersEvent {
}
