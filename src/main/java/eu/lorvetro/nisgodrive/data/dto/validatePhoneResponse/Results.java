package eu.lorvetro.nisgodrive.data.dto.validatePhoneResponse;

/**
 * No field of these results is read, so none is mapped.
 */
public class Results {
}
