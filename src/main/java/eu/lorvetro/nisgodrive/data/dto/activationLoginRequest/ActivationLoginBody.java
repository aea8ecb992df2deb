/*
 * An empty request body with no fields or methods, so it carries nothing.
 */
package eu.lorvetro.nisgodrive.data.dto.activationLoginRequest;

public class ActivationLoginBody {
}
