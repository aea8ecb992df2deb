package eu.lorvetro.nisgodrive.data.dto.changeEmailResponse;

import eu.lorvetro.nisgodrive.data.dto.activateEmailResponse.ActivateEmailResponse;

/** The reply envelope with no results: type, documentId, socketId and error. */
public class ChangeEmailResponse extends ActivateEmailResponse {
}
