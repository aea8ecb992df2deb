package eu.lorvetro.nisgodrive.data.dto.userDataResponse;

/**
 * No field of these results is read, so none is mapped.
 */
public class Results {
}
