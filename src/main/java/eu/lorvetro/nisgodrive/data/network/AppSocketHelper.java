/*
 * Implements SocketHelper as a pass-through. Each method calls a static getter on one services
 * class and returns that service's result, a boolean from each send and a Flowable from each
 * observer. Most requests come in threes: a send, an OrderId stream and a typed reply stream,
 * since the server sends an order id before it answers. The helper holds no per-instance routing
 * state. A few requests differ: car add and edit share their streams, card adding spans two
 * classes, and checkOrder and cancelTransaction have no typed reply stream.
 */
package eu.lorvetro.nisgodrive.data.network;

import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.data.dto.AddCardInitRequest.AddCardInitBody;
import eu.lorvetro.nisgodrive.data.dto.CheckFuelingTokenRequest.CheckFuelingTokenBody;
import eu.lorvetro.nisgodrive.data.dto.CheckFuelingTokenResponse.CheckFuelingTokenResponse;
import eu.lorvetro.nisgodrive.data.dto.GetUserProfileBody.GetUserProfileBody;
import eu.lorvetro.nisgodrive.data.dto.GetUserProfileResponse.GetUserProfileResponse;
import eu.lorvetro.nisgodrive.data.dto.InitSigninBody;
import eu.lorvetro.nisgodrive.data.dto.activateEmailBody.ActivateEmailBody;
import eu.lorvetro.nisgodrive.data.dto.activateEmailResponse.ActivateEmailResponse;
import eu.lorvetro.nisgodrive.data.dto.activatePhoneBody.ActivateNewPhoneBody;
import eu.lorvetro.nisgodrive.data.dto.activatePhoneRequest.ActivatePhoneBody;
import eu.lorvetro.nisgodrive.data.dto.activatePhoneResponse.ActivateNewPhoneResponse;
import eu.lorvetro.nisgodrive.data.dto.activatePhoneResponse.ActivatePhoneResponse;
import eu.lorvetro.nisgodrive.data.dto.activationLoginRequest.ActivationLoginBody;
import eu.lorvetro.nisgodrive.data.dto.activationLoginResponse.ActivationLoginResponse;
import eu.lorvetro.nisgodrive.data.dto.activationRequest.ActivationBody;
import eu.lorvetro.nisgodrive.data.dto.activationResponse.ActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.addCarRequest.AddCarBody;
import eu.lorvetro.nisgodrive.data.dto.addCardInitResponse.AddCardInitResponse;
import eu.lorvetro.nisgodrive.data.dto.addCardResponse.AddCardResponse;
import eu.lorvetro.nisgodrive.data.dto.addLoyaltyCardRequest.AddLoyaltyCardBody;
import eu.lorvetro.nisgodrive.data.dto.addLoyaltyCardResponse.AddLoyaltyCardResponse;
import eu.lorvetro.nisgodrive.data.dto.cancelTransactionBody.CancelTransactionBody;
import eu.lorvetro.nisgodrive.data.dto.changeEmailBody.ChangeEmailBody;
import eu.lorvetro.nisgodrive.data.dto.changeEmailResponse.ChangeEmailResponse;
import eu.lorvetro.nisgodrive.data.dto.changePhoneBody.ChangePhoneBody;
import eu.lorvetro.nisgodrive.data.dto.changePhoneResponse.ChangePhoneResponse;
import eu.lorvetro.nisgodrive.data.dto.checkOrderRequest.CheckOrderBody;
import eu.lorvetro.nisgodrive.data.dto.completeSurveyRequest.CompleteSurveyBody;
import eu.lorvetro.nisgodrive.data.dto.completeSurveyResponse.CompleteSurveyResponse;
import eu.lorvetro.nisgodrive.data.dto.createPinRequest.CreatePinBody;
import eu.lorvetro.nisgodrive.data.dto.createPinResponse.CreatePinResponse;
import eu.lorvetro.nisgodrive.data.dto.createUserRequest.CreateUserBody;
import eu.lorvetro.nisgodrive.data.dto.createUserResponse.CreateUserResponse;
import eu.lorvetro.nisgodrive.data.dto.deleteLoyaltyCardBody.DeleteLoyaltyCardBody;
import eu.lorvetro.nisgodrive.data.dto.deleteLoyaltyCardResponse.DeleteLoyaltyCardResponse;
import eu.lorvetro.nisgodrive.data.dto.deleteUserRequest.DeleteUserBody;
import eu.lorvetro.nisgodrive.data.dto.deleteUserResponse.DeleteUserResponse;
import eu.lorvetro.nisgodrive.data.dto.editCarRequest.EditCarBody;
import eu.lorvetro.nisgodrive.data.dto.editUserBody.EditProfileBody;
import eu.lorvetro.nisgodrive.data.dto.editUserResponse.EditProfileResponse;
import eu.lorvetro.nisgodrive.data.dto.enterPinRequest.EnterPinBody;
import eu.lorvetro.nisgodrive.data.dto.enterPinResponse.EnterPinResponse;
import eu.lorvetro.nisgodrive.data.dto.initPaymentRequest.InitPaymentBody;
import eu.lorvetro.nisgodrive.data.dto.initPaymentResponse.InitPaymentResponse;
import eu.lorvetro.nisgodrive.data.dto.initSigninResponse.InitSigninResponse;
import eu.lorvetro.nisgodrive.data.dto.loyaltyActivationRequest.ActivationLoyaltyBody;
import eu.lorvetro.nisgodrive.data.dto.loyaltyActivationResponse.LoyaltyActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.managePinChangeRequest.ManagePinChangeBody;
import eu.lorvetro.nisgodrive.data.dto.managePinResetRequest.ManagePinResetBody;
import eu.lorvetro.nisgodrive.data.dto.managePinResponse.ManagePinResponse;
import eu.lorvetro.nisgodrive.data.dto.myCarResponse.MyCarResponse;
import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListRequest.MyCarSpinnerListBody;
import eu.lorvetro.nisgodrive.data.dto.myCarSpinnerListResponse.MyCarSpinnerListResponse;
import eu.lorvetro.nisgodrive.data.dto.orderId.OrderId;
import eu.lorvetro.nisgodrive.data.dto.resendActivationRequest.ResendActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendActivationResponse.ResendActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.resendLoyaltyActivationRequest.ResendLoyaltyActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendLoyaltyActivationResponse.ResendLoyaltyActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.resendNewActivationRequest.ResendNewActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendNewActivationResponse.ResendNewActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.resendNewPhoneActivationBody.ResendNewPhoneActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendNewPhoneActivationResponse.ResendNewPhoneActiovationResponse;
import eu.lorvetro.nisgodrive.data.dto.resendPhoneActivationBody.ResendPhoneActivationBody;
import eu.lorvetro.nisgodrive.data.dto.resendPhoneActivationResponse.ResendPhoneActivationResponse;
import eu.lorvetro.nisgodrive.data.dto.startFuelingRequest.StartFuelingBody;
import eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.StartFuelingResponse;
import eu.lorvetro.nisgodrive.data.dto.token.Token;
import eu.lorvetro.nisgodrive.data.dto.userDataRequest.UserDataBody;
import eu.lorvetro.nisgodrive.data.dto.userDataResponse.UserDataResponse;
import eu.lorvetro.nisgodrive.data.dto.validatePhoneRequest.ValidatePhoneBody;
import eu.lorvetro.nisgodrive.data.dto.validatePhoneResponse.ValidatePhoneResponse;
import eu.lorvetro.nisgodrive.data.network.common.activation.ActivationInitServices;
import eu.lorvetro.nisgodrive.data.network.common.checkOrder.CheckOrderInitServices;
import eu.lorvetro.nisgodrive.data.network.common.loyaltyActivation.LoyaltyActivationInitServices;
import eu.lorvetro.nisgodrive.data.network.common.resendLoyaltyActivation.ResendLoyaltyActivationInitServices;
import eu.lorvetro.nisgodrive.data.network.profile.activateEmail.ActivateEmailInitServices;
import eu.lorvetro.nisgodrive.data.network.profile.activatePhone.ActivateNewPhoneInitServices;
import eu.lorvetro.nisgodrive.data.network.profile.changeEmail.ChangeEmailInitServices;
import eu.lorvetro.nisgodrive.data.network.profile.changePhone.ChangePhoneInitServices;
import eu.lorvetro.nisgodrive.data.network.profile.deleteUser.DeleteUserInitServices;
import eu.lorvetro.nisgodrive.data.network.profile.editUser.EditUserInitServices;
import eu.lorvetro.nisgodrive.data.network.profile.getUserProfile.GetUserProfileServices;
import eu.lorvetro.nisgodrive.data.network.profile.managePin.ManagePinInitServices;
import eu.lorvetro.nisgodrive.data.network.profile.myCar.MyCarInitServices;
import eu.lorvetro.nisgodrive.data.network.profile.myCarSpinnerList.MyCarSpinnerListInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.activatePhone.ActivatePhoneInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.addCard.AddCardInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.addCard.AddCardServices;
import eu.lorvetro.nisgodrive.data.network.registration.addLoyaltyCard.AddLoyaltyCardInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.createPin.CreatePinInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.createUser.CreateUserInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.deleteLoyaltyCard.DeleteLoyaltyCardInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.resendActivation.ResendActivationInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.resendNewActivation.ResendNewActivationInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.resendNewPhoneActivation.ResendNewPhoneActivationInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.resendPhoneActivation.ResendPhoneActivationInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.userData.UserDataInitServices;
import eu.lorvetro.nisgodrive.data.network.registration.validatePhone.ValidatePhoneInitServices;
import eu.lorvetro.nisgodrive.data.network.start.initSignin.InitSigninInitServices;
import eu.lorvetro.nisgodrive.data.network.transaction.activationLogin.ActivationLoginInitServices;
import eu.lorvetro.nisgodrive.data.network.transaction.cancelTransaction.CancelTransactionInitServices;
import eu.lorvetro.nisgodrive.data.network.transaction.checkFuelingToken.CheckFuelingTokenServices;
import eu.lorvetro.nisgodrive.data.network.transaction.completeSurvey.CompleteSurveyInitServices;
import eu.lorvetro.nisgodrive.data.network.transaction.enterPin.EnterPinInitServices;
import eu.lorvetro.nisgodrive.data.network.transaction.initPayment.InitPaymentInitServices;
import eu.lorvetro.nisgodrive.data.network.transaction.startFueling.StartFuelingInitServices;

import io.reactivex.Flowable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * SocketHelper of the app. Each request goes out on the Scarlet service of its event, and each
 * stream is read from the service of the event it arrives on ("response", the order id, or raw
 * socket events); the per-request *InitServices classes hold those services.
 */
@Singleton
public class AppSocketHelper implements SocketHelper {

    /**
     * The access token stored when the helper was created. The socket handshake does not use it:
     * SocketClient reads the current token on every connection.
     */
    private final Token mAccessToken;

    @Inject
    public AppSocketHelper(Token accessToken) {
        mAccessToken = accessToken;
    }

    /**
     * Sends the sign-in start body through InitSigninInitServices' request service. The order id
     * and reply are matched on the two streams that follow.
     */
    @Override
    public boolean initSignIn(InitSigninBody field) {
        return InitSigninInitServices.getRequestService().initSignIn(field);
    }

    /**
     * Emits the OrderId values the server sends for the sign-in start, ahead of the reply on
     * observeInitSignInAnswer.
     */
    @Override
    public Flowable<OrderId> observeInitSignInOrderId() {
        return InitSigninInitServices.getOrderIdService().observeInitSignInOrderId();
    }

    /**
     * InitSigninResponse stream from the same class, whose event service also backs
     * observeSocketIoEvent.
     */
    @Override
    public Flowable<InitSigninResponse> observeInitSignInAnswer() {
        return InitSigninInitServices.getResponseService().observeInitSignInAnswer();
    }

    /**
     * The argument is a DeleteUserBody despite its name. That body has no fields, so the request
     * carries nothing beyond the event itself.
     */
    @Override
    public boolean deleteUser(DeleteUserBody orderId) {
        return DeleteUserInitServices.getRequestService().deleteUser(orderId);
    }

    /**
     * Order id stream read from DeleteUserInitServices for the deletion sent above.
     */
    @Override
    public Flowable<OrderId> observeDeleteUserOrderId() {
        return DeleteUserInitServices.getOrderIdService().observeDeleteUserOrderId();
    }

    /**
     * DeleteUserResponse is the bare envelope with no results, so the outcome lies only in its
     * type and error.
     */
    @Override
    public Flowable<DeleteUserResponse> observeDeleteUserAnswer() {
        return DeleteUserInitServices.getResponseService().observeDeleteUserAnswer();
    }

    /**
     * Despite the parameter name, the argument is the card body, whose loyaltyCardId names the
     * card to remove.
     */
    @Override
    public boolean deleteLoyalty(DeleteLoyaltyCardBody orderId) {
        return DeleteLoyaltyCardInitServices.getRequestService().deleteLoyalty(orderId);
    }

    /**
     * Order id stream read from DeleteLoyaltyCardInitServices.
     */
    @Override
    public Flowable<OrderId> observeDeleteLoyaltyOrderId() {
        return DeleteLoyaltyCardInitServices.getOrderIdService().observeDeleteLoyaltyOrderId();
    }

    /**
     * Unlike its neighbours, this observer has no Answer suffix in its name. It still yields the
     * card deletion's reply envelope, which has no results.
     */
    @Override
    public Flowable<DeleteLoyaltyCardResponse> observeDeleteLoyalty() {
        return DeleteLoyaltyCardInitServices.getResponseService().observeDeleteLoyalty();
    }

    /**
     * Set manufacturer and model on the body before this call to narrow the values returned. If
     * both are left null, they stay out of the JSON.
     */
    @Override
    public boolean getSpinnerList(MyCarSpinnerListBody orderId) {
        return MyCarSpinnerListInitServices.getRequestService().getSpinnerList(orderId);
    }

    /**
     * Order id stream for spinner list requests.
     */
    @Override
    public Flowable<OrderId> observeSpinnerListOrderId() {
        return MyCarSpinnerListInitServices.getOrderIdService().observeSpinnerListOrderId();
    }

    /**
     * A MyCarSpinnerListResponse does not name the field it answers. A caller with several list
     * requests in flight must therefore track which fieldToReturn each reply belongs to.
     */
    @Override
    public Flowable<MyCarSpinnerListResponse> observeSpinnerListAnswer() {
        return MyCarSpinnerListInitServices.getResponseService().observeSpinnerListAnswer();
    }

    /**
     * Sends an ActivationBody through ActivationInitServices' request service; sendLoginActivation
     * takes the same body type but uses a separate login request service.
     */
    @Override
    public boolean sendActivation(ActivationBody activationBody) {
        return ActivationInitServices.getRequestService().sendActivation(activationBody);
    }

    /**
     * Order id stream of ActivationInitServices, and the only one from that class in this helper,
     * so a login activation has none of its own here.
     */
    @Override
    public Flowable<OrderId> observeActivationOrderId() {
        return ActivationInitServices.getOrderIdService().observeActivationOrderId();
    }

    /**
     * ActivationResponse stream, the only reply stream this helper reads from
     * ActivationInitServices.
     */
    @Override
    public Flowable<ActivationResponse> observeActivationAnswer() {
        return ActivationInitServices.getResponseService().observeActivationAnswer();
    }

    /**
     * Sends the registration-package ActivatePhoneBody. activateNewPhone takes its body and
     * services from the profile packages instead.
     */
    @Override
    public boolean sendPhoneActivation(ActivatePhoneBody activationBody) {
        return ActivatePhoneInitServices.getRequestService().sendPhoneActivation(activationBody);
    }

    /**
     * Order id stream for the phone activation sent above.
     */
    @Override
    public Flowable<OrderId> observeSendPhoneActivationOrderId() {
        return ActivatePhoneInitServices.getOrderIdService().observeSendPhoneActivationOrderId();
    }

    /**
     * ActivatePhoneResponse stream; ActivateNewPhoneResponse shares its DTO package but arrives on
     * observeActivateNewPhoneResponse.
     */
    @Override
    public Flowable<ActivatePhoneResponse> observeSendPhoneActivationAnswer() {
        return ActivatePhoneInitServices.getResponseService().observeSendPhoneActivationAnswer();
    }

    /**
     * Sends an ActivateEmailBody. The reply type, ActivateEmailResponse, is the envelope that most
     * bare replies in this helper extend.
     */
    @Override
    public boolean activateEmail(ActivateEmailBody body) {
        return ActivateEmailInitServices.getRequestService().activateEmail(body);
    }

    /**
     * Order id stream for email activation.
     */
    @Override
    public Flowable<OrderId> observeActivateEmailOrderId() {
        return ActivateEmailInitServices.getOrderIdService().observeActivateEmailOrderId();
    }

    /**
     * Emits the base envelope type itself; its type and error show how the activation went.
     */
    @Override
    public Flowable<ActivateEmailResponse> observeActivateEmailResponse() {
        return ActivateEmailInitServices.getResponseService().observeActivateEmailResponse();
    }

    /**
     * Sends an ActivationBody on ActivationInitServices' login request service. This helper offers
     * no order id or reply stream tied to that service.
     */
    @Override
    public boolean sendLoginActivation(ActivationBody activationBody) {
        return ActivationInitServices.getRequestLoginService().sendLoginActivation(activationBody);
    }

    /**
     * Sends an ActivationLoginBody; its OrderId comes on observeSignInOrderId and the
     * ActivationLoginResponse then on observeSignInAnswer.
     */
    @Override
    public boolean signIn(ActivationLoginBody activationLoginBody) {
        return ActivationLoginInitServices.getRequestService().signIn(activationLoginBody);
    }

    /**
     * Order id stream for sign-in, read from ActivationLoginInitServices.
     */
    @Override
    public Flowable<OrderId> observeSignInOrderId() {
        return ActivationLoginInitServices.getOrderIdService().observeSignInOrderId();
    }

    /**
     * Sign-in reply stream; the ActivationLoginResponse package also holds the Car class listed in
     * MyCarResponse results.
     */
    @Override
    public Flowable<ActivationLoginResponse> observeSignInAnswer() {
        return ActivationLoginInitServices.getResponseService().observeSignInAnswer();
    }

    /**
     * ActivationLoyaltyBody has no fields, so this sends an empty object, and the body names no
     * card.
     */
    @Override
    public boolean sendLoyaltyActivation(ActivationLoyaltyBody activationLoyaltyBody) {
        return LoyaltyActivationInitServices.getRequestService().sendLoyaltyActivation(activationLoyaltyBody);
    }

    /**
     * Order id stream for loyalty activation.
     */
    @Override
    public Flowable<OrderId> observeLoyaltyActivationOrderId() {
        return LoyaltyActivationInitServices.getOrderIdService().observeLoyaltyActivationOrderId();
    }

    /**
     * Reply stream for loyalty activation. resendLoyaltyActivation has its own separate pair of
     * streams.
     */
    @Override
    public Flowable<LoyaltyActivationResponse> observeLoyaltyActivationAnswer() {
        return LoyaltyActivationInitServices.getResponseService().observeLoyaltyActivationAnswer();
    }

    /**
     * Sends a ValidatePhoneBody, which carries one number under the "phone" key.
     */
    @Override
    public boolean sendPhone(ValidatePhoneBody fieldsBodyJson) {
        return ValidatePhoneInitServices.getRequestService().sendPhone(fieldsBodyJson);
    }

    /**
     * Order id stream for phone validation.
     */
    @Override
    public Flowable<OrderId> observeSendPhoneOrderId() {
        return ValidatePhoneInitServices.getOrderIdService().observeSendPhoneOrderId();
    }

    /**
     * Phone validation reply stream from ValidatePhoneInitServices.
     */
    @Override
    public Flowable<ValidatePhoneResponse> observeSendPhoneAnswer() {
        return ValidatePhoneInitServices.getResponseService().observeSendPhoneAnswer();
    }

    /**
     * Sends an AddLoyaltyCardBody through the registration package's add loyalty card services.
     */
    @Override
    public boolean addLoyaltyCard(AddLoyaltyCardBody fieldsBodyJson) {
        return AddLoyaltyCardInitServices.getRequestService().addLoyaltyCard(fieldsBodyJson);
    }

    /**
     * Order id stream for adding a loyalty card.
     */
    @Override
    public Flowable<OrderId> observeAddLoyaltyCardOrderId() {
        return AddLoyaltyCardInitServices.getOrderIdService().observeAddLoyaltyCardOrderId();
    }

    /**
     * Reply stream paired with observeAddLoyaltyCardOrderId.
     */
    @Override
    public Flowable<AddLoyaltyCardResponse> observeAddLoyaltyCardAnswer() {
        return AddLoyaltyCardInitServices.getResponseService().observeAddLoyaltyCardAnswer();
    }

    /**
     * Sends name, birthDate and city as a UserDataBody. editUser covers the same three fields plus
     * email and phone with its own body and streams.
     */
    @Override
    public boolean userData(UserDataBody userDataBody) {
        return UserDataInitServices.getRequestService().userData(userDataBody);
    }

    /**
     * Order id stream for user data.
     */
    @Override
    public Flowable<OrderId> observeUserDataOrderId() {
        return UserDataInitServices.getOrderIdService().observeUserDataOrderId();
    }

    /**
     * User data reply stream from UserDataInitServices.
     */
    @Override
    public Flowable<UserDataResponse> observeUserDataAnswer() {
        return UserDataInitServices.getResponseService().observeUserDataAnswer();
    }

    /**
     * Survey completion goes through the transaction package's services, alongside startFueling
     * and enterPin.
     */
    @Override
    public boolean completeSurvey(CompleteSurveyBody completeSurveyBody) {
        return CompleteSurveyInitServices.getRequestService().completeSurvey(completeSurveyBody);
    }

    /**
     * Order id stream for survey completion.
     */
    @Override
    public Flowable<OrderId> observeCompleteSurveyOrderId() {
        return CompleteSurveyInitServices.getOrderIdService().observeCompleteSurveyOrderId();
    }

    /**
     * Survey completion reply stream.
     */
    @Override
    public Flowable<CompleteSurveyResponse> observeCompleteSurveyAnswer() {
        return CompleteSurveyInitServices.getResponseService().observeCompleteSurveyAnswer();
    }

    /**
     * Adding and editing a car use separate request services, getRequestAddService here and
     * getRequestEditService in editCar. Both read replies from the same order id and reply
     * streams.
     */
    @Override
    public boolean addCar(AddCarBody myCarBody) {
        return MyCarInitServices.getRequestAddService().addCar(myCarBody);
    }

    /**
     * Shared by addCar and editCar. An OrderId holds only the id string, so it cannot by itself
     * show which of the two requests it answers.
     */
    @Override
    public Flowable<OrderId> observeMyCarOrderId() {
        return MyCarInitServices.getOrderIdService().observeMyCarOrderId();
    }

    /**
     * Shared reply stream for car adds and edits, typed MyCarResponse.
     */
    @Override
    public Flowable<MyCarResponse> observeMyCarAnswer() {
        return MyCarInitServices.getResponseService().observeMyCarAnswer();
    }

    /**
     * EditCarBody extends AddCarBody, so an edit sends every add field plus carId. It has no
     * streams of its own and is answered on observeMyCarOrderId and observeMyCarAnswer.
     */
    @Override
    public boolean editCar(EditCarBody myCarBody) {
        return MyCarInitServices.getRequestEditService().editCar(myCarBody);
    }

    /**
     * CheckFuelingTokenServices has no Init in its name, yet offers the same request, order id and
     * reply trio as the other classes.
     */
    @Override
    public boolean checkFuelingToken(CheckFuelingTokenBody checkFuelingTokenBody) {
        return CheckFuelingTokenServices.getRequestService().checkFuelingToken(checkFuelingTokenBody);
    }

    /**
     * Order id stream for the fueling token check.
     */
    @Override
    public Flowable<OrderId> observeCheckFuelingTokenOrderId() {
        return CheckFuelingTokenServices.getOrderIdService().observeCheckFuelingTokenOrderId();
    }

    /**
     * Reply stream for the fueling token check.
     */
    @Override
    public Flowable<CheckFuelingTokenResponse> observeCheckFuelingTokenResponse() {
        return CheckFuelingTokenServices.getResponseService().observeCheckFuelingTokenResponse();
    }

    /**
     * StartFuelingBody takes four Strings. QrCode holds company, pj and fuelingToken as Strings
     * but fp as an Integer, so the pump number needs converting before it becomes fpId.
     */
    @Override
    public boolean startFueling(StartFuelingBody startFuelingBody) {
        return StartFuelingInitServices.getRequestService().startFueling(startFuelingBody);
    }

    /**
     * Order id stream for starting fueling.
     */
    @Override
    public Flowable<OrderId> observeStartFuelingOrderId() {
        return StartFuelingInitServices.getOrderIdService().observeStartFuelingOrderId();
    }

    /**
     * Reply stream for starting fueling.
     */
    @Override
    public Flowable<StartFuelingResponse> observeStartFuelingAnswer() {
        return StartFuelingInitServices.getResponseService().observeStartFuelingAnswer();
    }

    /**
     * The profile request has three streams: the usual order id and reply, plus raw SocketIoEvent
     * values from GetUserProfileServices' event service.
     */
    @Override
    public boolean getUserProfile(GetUserProfileBody body) {
        return GetUserProfileServices.getRequestService().getUserProfile(body);
    }

    /**
     * Raw socket events, not parsed into a DTO. This is one of three SocketIoEvent streams here,
     * each from a different services class.
     */
    @Override
    public Flowable<SocketIoEvent> observeGetUserProfileEvents() {
        return GetUserProfileServices.getEventService().observeGetUserProfileEvents();
    }

    /**
     * Order id stream for the profile request.
     */
    @Override
    public Flowable<OrderId> observeGetUserProfileOrderId() {
        return GetUserProfileServices.getOrderIdService().observeGetUserProfileOrderId();
    }

    /**
     * Parsed profile reply from GetUserProfileServices' response service.
     */
    @Override
    public Flowable<GetUserProfileResponse> observeGetUserProfileResponse() {
        return GetUserProfileServices.getResponseService().observeGetUserProfileResponse();
    }

    /**
     * Takes the five-field EditProfileBody. Phone and email changes go through changePhone and
     * changeEmail, each with its own body and streams.
     */
    @Override
    public boolean editUser(EditProfileBody body) {
        return EditUserInitServices.getRequestService().editUser(body);
    }

    /**
     * Order id stream for the profile edit.
     */
    @Override
    public Flowable<OrderId> observeEditUserOrderId() {
        return EditUserInitServices.getOrderIdService().observeEditUserOrderId();
    }

    /**
     * EditProfileResponse is the bare envelope, with no results to read.
     */
    @Override
    public Flowable<EditProfileResponse> observeEditUserResponse() {
        return EditUserInitServices.getResponseService().observeEditUserResponse();
    }

    /**
     * Phone change request sent through ChangePhoneInitServices.
     */
    @Override
    public boolean changePhone(ChangePhoneBody body) {
        return ChangePhoneInitServices.getRequestService().changePhone(body);
    }

    /**
     * Order id stream for the phone change.
     */
    @Override
    public Flowable<OrderId> observeChangePhoneOrderId() {
        return ChangePhoneInitServices.getOrderIdService().observeChangePhoneOrderId();
    }

    /**
     * Reply stream for the phone change.
     */
    @Override
    public Flowable<ChangePhoneResponse> observeChangePhoneResponse() {
        return ChangePhoneInitServices.getResponseService().observeChangePhoneResponse();
    }

    /**
     * Email change request sent through ChangeEmailInitServices.
     */
    @Override
    public boolean changeEmail(ChangeEmailBody body) {
        return ChangeEmailInitServices.getRequestService().changeEmail(body);
    }

    /**
     * Order id stream for the email change.
     */
    @Override
    public Flowable<OrderId> observeChangeEmailOrderId() {
        return ChangeEmailInitServices.getOrderIdService().observeChangeEmailOrderId();
    }

    /**
     * Reply stream for the email change.
     */
    @Override
    public Flowable<ChangeEmailResponse> observeChangeEmailResponse() {
        return ChangeEmailInitServices.getResponseService().observeChangeEmailResponse();
    }

    /**
     * ResendNewPhoneActivationBody has no fields, so the request names nothing beyond the event.
     */
    @Override
    public boolean resendNewPhoneActivation(ResendNewPhoneActivationBody body) {
        return ResendNewPhoneActivationInitServices.getRequestService().resendNewPhoneActivation(body);
    }

    /**
     * Order id stream for this resend.
     */
    @Override
    public Flowable<OrderId> observeResendNewPhoneActivationOrderId() {
        return ResendNewPhoneActivationInitServices.getOrderIdService().observeResendNewPhoneActivationOrderId();
    }

    /**
     * Its element type is spelled ResendNewPhoneActiovationResponse and is the bare envelope.
     */
    @Override
    public Flowable<ResendNewPhoneActiovationResponse> observeResendNewPhoneActivationAnswer() {
        return ResendNewPhoneActivationInitServices.getResponseService().observeResendNewPhoneActivationAnswer();
    }

    /**
     * Profile counterpart of sendPhoneActivation: both ActivateNewPhoneBody and
     * ActivateNewPhoneInitServices come from profile-side packages.
     */
    @Override
    public boolean activateNewPhone(ActivateNewPhoneBody body) {
        return ActivateNewPhoneInitServices.getRequestService().activateNewPhone(body);
    }

    /**
     * Order id stream for the new phone activation.
     */
    @Override
    public Flowable<OrderId> observeActivateNewPhoneOrderId() {
        return ActivateNewPhoneInitServices.getOrderIdService().observeActivateNewPhoneOrderId();
    }

    /**
     * Reply stream for the new phone activation.
     */
    @Override
    public Flowable<ActivateNewPhoneResponse> observeActivateNewPhoneResponse() {
        return ActivateNewPhoneInitServices.getResponseService().observeActivateNewPhoneResponse();
    }

    /**
     * InitPaymentBody has no fields, so this sends an empty object.
     */
    @Override
    public boolean initPayment(InitPaymentBody body) {
        return InitPaymentInitServices.getRequestService().initPayment(body);
    }

    /**
     * Order id stream for payment initialization.
     */
    @Override
    public Flowable<OrderId> observeInitPaymentOrderId() {
        return InitPaymentInitServices.getOrderIdService().observeInitPaymentOrderId();
    }

    /**
     * Reply stream for payment initialization.
     */
    @Override
    public Flowable<InitPaymentResponse> observeInitPaymentAnswer() {
        return InitPaymentInitServices.getResponseService().observeInitPaymentAnswer();
    }

    /**
     * Sends the PIN as the single "pin" key. A reply on observeEnterPinAnswer can carry the
     * fuelingToken that StartFuelingBody also holds.
     */
    @Override
    public boolean enterPin(EnterPinBody body) {
        return EnterPinInitServices.getRequestService().enterPin(body);
    }

    /**
     * Order id stream for PIN entry.
     */
    @Override
    public Flowable<OrderId> observeEnterPinOrderId() {
        return EnterPinInitServices.getOrderIdService().observeEnterPinOrderId();
    }

    /**
     * EnterPinResponse stream, the one reply type here with a fuelingToken next to the envelope.
     */
    @Override
    public Flowable<EnterPinResponse> observeEnterPinAnswer() {
        return EnterPinInitServices.getResponseService().observeEnterPinAnswer();
    }

    /**
     * Card adding is split: this sends the init body, AddCardInitServices then yields the
     * AddCardInitResponse, and the final AddCardResponse arrives through the separate
     * AddCardServices class.
     */
    @Override
    public boolean addCardInit(AddCardInitBody body) {
        return AddCardInitServices.getRequestService().addCardInit(body);
    }

    /**
     * Although called an answer, this stream comes from getOrderIdService. That service yields the
     * AddCardInitResponse itself rather than an OrderId.
     */
    @Override
    public Flowable<AddCardInitResponse> observeAddCardInitAnswer() {
        return AddCardInitServices.getOrderIdService().observeAddCardInitAnswer();
    }

    /**
     * No send method in this helper targets AddCardServices, so this stream only listens.
     */
    @Override
    public Flowable<AddCardResponse> observeAddCardAnswer() {
        return AddCardServices.getResponseService().observeAddCardAnswer();
    }

    /**
     * checkOrder has no typed order id or reply stream in this helper; its outcome can only be
     * read as raw events on observeEvents.
     */
    @Override
    public boolean checkOrder(CheckOrderBody body) {
        return CheckOrderInitServices.getRequestService().checkOrder(body);
    }

    /**
     * Raw SocketIoEvent stream of CheckOrderInitServices, separate from observeSocketIoEvent,
     * which reads InitSigninInitServices' event service.
     */
    @Override
    public Flowable<SocketIoEvent> observeEvents() {
        return CheckOrderInitServices.getEventService().observeEvents();
    }

    /**
     * Starts registration with a body holding just an email.
     */
    @Override
    public boolean createUser(CreateUserBody body) {
        return CreateUserInitServices.getRequestService().createUser(body);
    }

    /**
     * Order id stream for user creation.
     */
    @Override
    public Flowable<OrderId> observeCreateUserOrderId() {
        return CreateUserInitServices.getOrderIdService().observeCreateUserOrderId();
    }

    /**
     * CreateUserResponse is the bare envelope, with no results.
     */
    @Override
    public Flowable<CreateUserResponse> observeCreateUserAnswer() {
        return CreateUserInitServices.getResponseService().observeCreateUserAnswer();
    }

    /**
     * Sends a CreatePinBody through the registration services. An existing PIN is changed through
     * changePin and reset through resetPin instead.
     */
    @Override
    public boolean sendCreatePin(CreatePinBody body) {
        return CreatePinInitServices.getRequestService().sendCreatePin(body);
    }

    /**
     * Order id stream for PIN creation.
     */
    @Override
    public Flowable<OrderId> observeCreatePinOrderId() {
        return CreatePinInitServices.getOrderIdService().observeCreatePinOrderId();
    }

    /**
     * Reply stream for PIN creation.
     */
    @Override
    public Flowable<CreatePinResponse> observeCreatePinAnswer() {
        return CreatePinInitServices.getResponseService().observeCreatePinAnswer();
    }

    /**
     * Resends activation to the email held in ResendActivationBody.
     */
    @Override
    public boolean resendActivation(ResendActivationBody body) {
        return ResendActivationInitServices.getRequestService().resendActivation(body);
    }

    /**
     * Order id stream for the activation resend.
     */
    @Override
    public Flowable<OrderId> observeResendActivationOrderId() {
        return ResendActivationInitServices.getOrderIdService().observeResendActivationOrderId();
    }

    /**
     * Reply stream for the activation resend.
     */
    @Override
    public Flowable<ResendActivationResponse> observeResendActivationAnswer() {
        return ResendActivationInitServices.getResponseService().observeResendActivationAnswer();
    }

    /**
     * ResendPhoneActivationBody is also empty, but it has its own services class and streams,
     * apart from resendNewPhoneActivation.
     */
    @Override
    public boolean resendPhoneActivation(ResendPhoneActivationBody body) {
        return ResendPhoneActivationInitServices.getRequestService().resendPhoneActivation(body);
    }

    /**
     * Order id stream for the phone activation resend.
     */
    @Override
    public Flowable<OrderId> observeResendPhoneActivationOrderId() {
        return ResendPhoneActivationInitServices.getOrderIdService().observeResendPhoneActivationOrderId();
    }

    /**
     * Reply stream for the phone activation resend.
     */
    @Override
    public Flowable<ResendPhoneActivationResponse> observeResendPhoneActivationAnswer() {
        return ResendPhoneActivationInitServices.getResponseService().observeResendPhoneActivationAnswer();
    }

    /**
     * ResendNewActivationBody also carries one email, but the request goes through
     * ResendNewActivationInitServices, not the class resendActivation uses.
     */
    @Override
    public boolean resendNewActivation(ResendNewActivationBody body) {
        return ResendNewActivationInitServices.getRequestService().resendNewActivation(body);
    }

    /**
     * Order id stream for this resend.
     */
    @Override
    public Flowable<OrderId> observeResendNewActivationOrderId() {
        return ResendNewActivationInitServices.getOrderIdService().observeResendNewActivationOrderId();
    }

    /**
     * Reply stream for this resend.
     */
    @Override
    public Flowable<ResendNewActivationResponse> observeResendNewActivationAnswer() {
        return ResendNewActivationInitServices.getResponseService().observeResendNewActivationAnswer();
    }

    /**
     * Another empty body; its streams are distinct from those of sendLoyaltyActivation.
     */
    @Override
    public boolean resendLoyaltyActivation(ResendLoyaltyActivationBody body) {
        return ResendLoyaltyActivationInitServices.getRequestService().resendLoyaltyActivation(body);
    }

    /**
     * Order id stream for the loyalty activation resend.
     */
    @Override
    public Flowable<OrderId> observeResendLoyaltyActivationOrderId() {
        return ResendLoyaltyActivationInitServices.getOrderIdService().observeResendLoyaltyActivationOrderId();
    }

    /**
     * Reply stream for the loyalty activation resend.
     */
    @Override
    public Flowable<ResendLoyaltyActivationResponse> observeResendLoyaltyActivationAnswer() {
        return ResendLoyaltyActivationInitServices.getResponseService().observeResendLoyaltyActivationAnswer();
    }

    /**
     * A reset sends only newPin. resetPin and changePin use separate request services but take
     * their streams from the same ManagePinInitServices order id and response services, through
     * different observer methods.
     */
    @Override
    public boolean resetPin(ManagePinResetBody body) {
        return ManagePinInitServices.getRequestResetService().resetPin(body);
    }

    /**
     * Order id stream for a PIN reset.
     */
    @Override
    public Flowable<OrderId> observeResetPinOrderId() {
        return ManagePinInitServices.getOrderIdService().observeResetPinOrderId();
    }

    /**
     * Reset and change replies are both ManagePinResponse, the bare envelope.
     */
    @Override
    public Flowable<ManagePinResponse> observeResetPinAnswer() {
        return ManagePinInitServices.getResponseService().observeResetPinAnswer();
    }

    /**
     * A change sends both oldPin and newPin through the change request service.
     */
    @Override
    public boolean changePin(ManagePinChangeBody body) {
        return ManagePinInitServices.getRequestChangeService().changePin(body);
    }

    /**
     * Order id stream for a PIN change.
     */
    @Override
    public Flowable<OrderId> observeChangePinOrderId() {
        return ManagePinInitServices.getOrderIdService().observeChangePinOrderId();
    }

    /**
     * Reply stream for a PIN change.
     */
    @Override
    public Flowable<ManagePinResponse> observeChangePinAnswer() {
        return ManagePinInitServices.getResponseService().observeChangePinAnswer();
    }

    /**
     * No order id or reply stream for a cancellation exists in this helper, so only the boolean
     * comes back.
     */
    @Override
    public boolean cancelTransaction(CancelTransactionBody body) {
        return CancelTransactionInitServices.getRequestService().cancelTransaction(body);
    }

    /**
     * Raw events from InitSigninInitServices' event service, the third SocketIoEvent stream next
     * to observeEvents and observeGetUserProfileEvents.
     */
    @Override
    public Flowable<SocketIoEvent> observeSocketIoEvent() {
        return InitSigninInitServices.getEventService().observeSocketIoEvent();
    }
}
