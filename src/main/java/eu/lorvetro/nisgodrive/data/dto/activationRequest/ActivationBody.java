/*
 * An empty request body: it declares no fields, so instances hold no data.
 */
package eu.lorvetro.nisgodrive.data.dto.activationRequest;

public class ActivationBody {
}
