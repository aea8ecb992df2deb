/*
 * Declares, for the Scarlet WebSocket library over socket.io, the messages the app sends and the
 * streams it listens on. Most features come as a triple: a @Send method that posts a request body,
 * a Flowable of OrderId, and a Flowable of the typed answer. The order id and the answer arrive on
 * separate, uncombined streams, so the caller has to pair them. Scarlet builds the implementation,
 * and each stream turns incoming messages into its declared type through the message adapter the
 * Scarlet instance was built with. Three streams of SocketIoEvent carry connection events rather
 * than payloads.
 */
package eu.lorvetro.nisgodrive.data.network;

import com.tinder.scarlet.socketio.SocketIoEvent;
import com.tinder.scarlet.ws.Receive;
import com.tinder.scarlet.ws.Send;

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
import eu.lorvetro.nisgodrive.data.dto.userDataRequest.UserDataBody;
import eu.lorvetro.nisgodrive.data.dto.userDataResponse.UserDataResponse;
import eu.lorvetro.nisgodrive.data.dto.validatePhoneRequest.ValidatePhoneBody;
import eu.lorvetro.nisgodrive.data.dto.validatePhoneResponse.ValidatePhoneResponse;

import io.reactivex.Flowable;

public interface SocketHelper {
    /*
   ---------------------------------------------------------------------------------------------------
                                                    INIT SIGN IN
   ---------------------------------------------------------------------------------------------------
   */
    @Send
    boolean initSignIn(InitSigninBody field);

    /**
     * Order id stream in the sign-in start section; as with every OrderId stream below, the caller
     * decides which sent request an emitted id belongs to.
     */
    @Receive
    Flowable<OrderId> observeInitSignInOrderId();

    /**
     * Typed result of initSignIn; it comes apart from the order id above, so a caller that needs
     * both must combine the two streams itself.
     */
    @Receive
    Flowable<InitSigninResponse> observeInitSignInAnswer();


    /*
    ---------------------------------------------------------------------------------------------------
                                                    DELETE USER
    ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean deleteUser(DeleteUserBody orderId);

    /**
     * Order id stream of the delete-user request; its element type is shared with the other
     * sections, so the declaration alone does not bind it to deleteUser.
     */
    @Receive
    Flowable<OrderId> observeDeleteUserOrderId();

    /**
     * Delivers the DeleteUserResponse for deleteUser; nothing declared here replays earlier
     * messages, so a subscriber sees only replies that arrive after it subscribes.
     */
    @Receive
    Flowable<DeleteUserResponse> observeDeleteUserAnswer();

    /*
    ---------------------------------------------------------------------------------------------------
                                                    DELETE LOYALTY CARD
    ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean deleteLoyalty(DeleteLoyaltyCardBody orderId);

    /**
     * Order id stream in the loyalty-card removal section, with the same OrderId type as the rest.
     */
    @Receive
    Flowable<OrderId> observeDeleteLoyaltyOrderId();

    /**
     * Outcome of deleteLoyalty; unlike most answer streams its name has no Answer or Response
     * suffix, but it plays the same role as they do.
     */
    @Receive
    Flowable<DeleteLoyaltyCardResponse> observeDeleteLoyalty();

    /*
    ---------------------------------------------------------------------------------------------------
                                                     GET SPINNER LIST
    ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean getSpinnerList(MyCarSpinnerListBody orderId);

    /**
     * Order id stream for getSpinnerList.
     */
    @Receive
    Flowable<OrderId> observeSpinnerListOrderId();

    /**
     * Delivers the MyCarSpinnerListResponse for getSpinnerList; every reply is a separate
     * emission, so repeated requests yield repeated items.
     */
    @Receive
    Flowable<MyCarSpinnerListResponse> observeSpinnerListAnswer();



    /*
    ---------------------------------------------------------------------------------------------------
                                                ACTIVATION
    ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean sendActivation(ActivationBody activationBody);

    /**
     * Order id stream for sendActivation; sendLoginActivation below takes the same ActivationBody
     * and declares no stream of its own.
     */
    @Receive
    Flowable<OrderId> observeActivationOrderId();

    /**
     * Activation result typed as ActivationResponse, answering the ActivationBody sent above.
     */
    @Receive
    Flowable<ActivationResponse> observeActivationAnswer();

    /*
     ---------------------------------------------------------------------------------------------------
                                                ACTIVATE PHONE
     ---------------------------------------------------------------------------------------------------
     */

    @Send
    boolean sendPhoneActivation(ActivatePhoneBody activationBody);

    /**
     * Order id stream for sendPhoneActivation, whose ActivatePhoneBody is a different type from
     * the ActivateNewPhoneBody used by activateNewPhone further down.
     */
    @Receive
    Flowable<OrderId> observeSendPhoneActivationOrderId();

    /**
     * Answer to phone activation; ActivatePhoneResponse shares a package with
     * ActivateNewPhoneResponse but is a separate type with its own stream.
     */
    @Receive
    Flowable<ActivatePhoneResponse> observeSendPhoneActivationAnswer();

    /*
     ---------------------------------------------------------------------------------------------------
                                                ACTIVATE EMAIL
     ---------------------------------------------------------------------------------------------------
     */
    @Send
    boolean activateEmail(ActivateEmailBody body);

    /**
     * Order id stream for activateEmail.
     */
    @Receive
    Flowable<OrderId> observeActivateEmailOrderId();

    /**
     * Email activation result typed as ActivateEmailResponse; changeEmail further down answers
     * through its own ChangeEmailResponse stream.
     */
    @Receive
    Flowable<ActivateEmailResponse> observeActivateEmailResponse();
    /*
    ---------------------------------------------------------------------------------------------------
                                               LOGIN ACTIVATION
    ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean sendLoginActivation(ActivationBody activationBody);

    /**
     * sendLoginActivation above reuses ActivationBody and has no streams in its section, whereas
     * signIn sends an ActivationLoginBody and is answered through the two streams that follow.
     */
    @Send
    boolean signIn(ActivationLoginBody activationLoginBody);

    /**
     * Order id stream for signIn.
     */
    @Receive
    Flowable<OrderId> observeSignInOrderId();

    /**
     * Login result typed as ActivationLoginResponse, emitted apart from the order id above, so
     * neither stream waits for the other.
     */
    @Receive
    Flowable<ActivationLoginResponse> observeSignInAnswer();

    /*
   ---------------------------------------------------------------------------------------------------
                                               LOYALTY ACTIVATION
   ---------------------------------------------------------------------------------------------------
   */
   @Send
   boolean sendLoyaltyActivation(ActivationLoyaltyBody activationLoyaltyBody);

   /**
    * Order id stream for sendLoyaltyActivation; resendLoyaltyActivation further down has a pair of
    * streams of its own.
    */
   @Receive
   Flowable<OrderId> observeLoyaltyActivationOrderId();

   /**
    * Loyalty activation result typed as LoyaltyActivationResponse.
    */
   @Receive
   Flowable<LoyaltyActivationResponse> observeLoyaltyActivationAnswer();

    /*
    ---------------------------------------------------------------------------------------------------
                                                  VALIDATE PHONE
    ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean sendPhone(ValidatePhoneBody fieldsBodyJson);

    /**
     * Order id stream for sendPhone, the call that posts a ValidatePhoneBody.
     */
    @Receive
    Flowable<OrderId> observeSendPhoneOrderId();

    /**
     * Phone validation answer typed as ValidatePhoneResponse.
     */
    @Receive
    Flowable<ValidatePhoneResponse> observeSendPhoneAnswer();

    /*
    ---------------------------------------------------------------------------------------------------
                                                  ADD LOYALTY CARD

   ---------------------------------------------------------------------------------------------------
   */
    @Send
    boolean addLoyaltyCard(AddLoyaltyCardBody fieldsBodyJson);

    /**
     * Order id stream for addLoyaltyCard.
     */
    @Receive
    Flowable<OrderId> observeAddLoyaltyCardOrderId();

    /**
     * Result of adding a loyalty card; deleteLoyalty above is the matching removal, with separate
     * streams.
     */
    @Receive
    Flowable<AddLoyaltyCardResponse> observeAddLoyaltyCardAnswer();
    /*
    ---------------------------------------------------------------------------------------------------
                                                                            GET USER DATA
    --------------------------------------------------------------------------------------------------
    */
    @Send
    boolean userData(UserDataBody userDataBody);

    /**
     * Order id stream for userData.
     */
    @Receive
    Flowable<OrderId> observeUserDataOrderId();

    /**
     * User data returned as UserDataResponse; getUserProfile further down is a separate request
     * answered with GetUserProfileResponse.
     */
    @Receive
    Flowable<UserDataResponse> observeUserDataAnswer();

    /*
    ---------------------------------------------------------------------------------------------------
                                                      COMPLETE SURVEY
    --------------------------------------------------------------------------------------------------
    */
    @Send
    boolean completeSurvey(CompleteSurveyBody completeSurveyBody);

    /**
     * Order id stream for completeSurvey.
     */
    @Receive
    Flowable<OrderId> observeCompleteSurveyOrderId();

    /**
     * Survey completion result typed as CompleteSurveyResponse.
     */
    @Receive
    Flowable<CompleteSurveyResponse> observeCompleteSurveyAnswer();

    /*
    ---------------------------------------------------------------------------------------------------
                                                                            ADD CAR
   --------------------------------------------------------------------------------------------------
   */
    @Send
    boolean addCar(AddCarBody myCarBody);

    /**
     * Order id stream for addCar; the stream names use MyCar, matching the MyCarResponse answer
     * below.
     */
    @Receive
    Flowable<OrderId> observeMyCarOrderId();

    /**
     * Answer to addCar; editCar, which follows, declares no stream of its own in its section.
     */
    @Receive
    Flowable<MyCarResponse> observeMyCarAnswer();
    /*
    ---------------------------------------------------------------------------------------------------
                                                                            EDIT CAR
   --------------------------------------------------------------------------------------------------
   */
    @Send
    boolean editCar(EditCarBody myCarBody);
    /*
  ---------------------------------------------------------------------------------------------------
                                                       CHECK FUELING TOKEN
 --------------------------------------------------------------------------------------------------
 */
    @Send
    boolean checkFuelingToken(CheckFuelingTokenBody checkFuelingTokenBody);

    /**
     * Order id stream for checkFuelingToken.
     */
    @Receive
    Flowable<OrderId> observeCheckFuelingTokenOrderId();

    /**
     * Token check answer typed as CheckFuelingTokenResponse; startFueling below is a separate
     * request with its own order id and answer streams.
     */
    @Receive
    Flowable<CheckFuelingTokenResponse> observeCheckFuelingTokenResponse();

    /*
   --------------------------------------------------------------------------------------------------
                                                        START FUELING
  --------------------------------------------------------------------------------------------------
  */
    @Send
    boolean startFueling(StartFuelingBody startFuelingBody);

    /**
     * Order id stream for startFueling.
     */
    @Receive
    Flowable<OrderId> observeStartFuelingOrderId();

    /**
     * Fueling start result typed as StartFuelingResponse.
     */
    @Receive
    Flowable<StartFuelingResponse> observeStartFuelingAnswer();

   /*
   ---------------------------------------------------------------------------------------------------
                                               USER PROFILE
   ---------------------------------------------------------------------------------------------------
   */
    @Send
    boolean getUserProfile(GetUserProfileBody body);

    /**
     * Connection events of the socket.io transport rather than a payload; this is one of three
     * SocketIoEvent streams here, and since they share an element type they are told apart only by
     * name.
     */
    @Receive
    Flowable<SocketIoEvent> observeGetUserProfileEvents();

    /**
     * Order id stream for getUserProfile.
     */
    @Receive
    Flowable<OrderId> observeGetUserProfileOrderId();

    /**
     * Profile data typed as GetUserProfileResponse.
     */
    @Receive
    Flowable<GetUserProfileResponse> observeGetUserProfileResponse();

    /*
       ---------------------------------------------------------------------------------------------------
                                                   EDIT USER
       ---------------------------------------------------------------------------------------------------
       */
    @Send
    boolean editUser(EditProfileBody body);

    /**
     * Order id stream for editUser, which sends an EditProfileBody.
     */
    @Receive
    Flowable<OrderId> observeEditUserOrderId();

    /**
     * Edit result typed as EditProfileResponse, matching the body sent above.
     */
    @Receive
    Flowable<EditProfileResponse> observeEditUserResponse();

    /*
          ---------------------------------------------------------------------------------------------------
                                                      CHANGE PHONE
          ---------------------------------------------------------------------------------------------------
          */
    @Send
    boolean changePhone(ChangePhoneBody body);

    /**
     * Order id stream for changePhone.
     */
    @Receive
    Flowable<OrderId> observeChangePhoneOrderId();

    /**
     * Phone change result typed as ChangePhoneResponse.
     */
    @Receive
    Flowable<ChangePhoneResponse> observeChangePhoneResponse();

    /*
      ---------------------------------------------------------------------------------------------------
                                                   CHANGE EMAIL
      ---------------------------------------------------------------------------------------------------
      */
    @Send
    boolean changeEmail(ChangeEmailBody body);

    /**
     * Order id stream for changeEmail.
     */
    @Receive
    Flowable<OrderId> observeChangeEmailOrderId();

    /**
     * Email change result typed as ChangeEmailResponse.
     */
    @Receive
    Flowable<ChangeEmailResponse> observeChangeEmailResponse();

    /*
        ---------------------------------------------------------------------------------------------------
                                                      RESEND NEW PHONE ACTIVATION
        ---------------------------------------------------------------------------------------------------
        */
    @Send
    boolean resendNewPhoneActivation(ResendNewPhoneActivationBody body);

    /**
     * Order id stream for resendNewPhoneActivation.
     */
    @Receive
    Flowable<OrderId> observeResendNewPhoneActivationOrderId();

    /**
     * Answer typed as ResendNewPhoneActiovationResponse, spelled as the class is declared in its
     * package.
     */
    @Receive
    Flowable<ResendNewPhoneActiovationResponse> observeResendNewPhoneActivationAnswer();

    /*
        ---------------------------------------------------------------------------------------------------
                                                    ACTIVATE NEW PHONE
        ---------------------------------------------------------------------------------------------------
        */
    @Send
    boolean activateNewPhone(ActivateNewPhoneBody body);

    /**
     * Order id stream for activateNewPhone.
     */
    @Receive
    Flowable<OrderId> observeActivateNewPhoneOrderId();

    /**
     * Result of sending an ActivateNewPhoneBody, typed as ActivateNewPhoneResponse.
     */
    @Receive
    Flowable<ActivateNewPhoneResponse> observeActivateNewPhoneResponse();

    /*
     ---------------------------------------------------------------------------------------------------
                                                 INIT PAYMENT
     ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean initPayment(InitPaymentBody body);

    /**
     * Order id stream for initPayment.
     */
    @Receive
    Flowable<OrderId> observeInitPaymentOrderId();

    /**
     * Payment setup answer typed as InitPaymentResponse.
     */
    @Receive
    Flowable<InitPaymentResponse> observeInitPaymentAnswer();

    /*
     ---------------------------------------------------------------------------------------------------
                                                 ENTER PIN
     ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean enterPin(EnterPinBody body);

    /**
     * Order id stream for enterPin.
     */
    @Receive
    Flowable<OrderId> observeEnterPinOrderId();

    /**
     * PIN entry result typed as EnterPinResponse; the create-PIN section has its own type, while
     * reset and change share ManagePinResponse.
     */
    @Receive
    Flowable<EnterPinResponse> observeEnterPinAnswer();

    /*
     ---------------------------------------------------------------------------------------------------
                                                 ADD CARD
     ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean addCardInit(AddCardInitBody body);

    /**
     * addCardInit is answered directly here with AddCardInitResponse; unlike most sections, it has
     * no OrderId stream.
     */
    @Receive
    Flowable<AddCardInitResponse> observeAddCardInitAnswer();

    /**
     * A second add-card stream typed AddCardResponse, distinct in type from the init answer above.
     */
    @Receive
    Flowable<AddCardResponse> observeAddCardAnswer();

    /*
    ---------------------------------------------------------------------------------------------------
                                               CHECK ORDER
    ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean checkOrder(CheckOrderBody body);

    /**
     * checkOrder has no typed answer stream; this SocketIoEvent stream is the only one in its
     * section, and it carries transport connection events.
     */
    @Receive
    Flowable<SocketIoEvent> observeEvents();
    /*
    ---------------------------------------------------------------------------------------------------
                                               CREATE USER
    ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean createUser(CreateUserBody body);

    /**
     * Order id stream for createUser.
     */
    @Receive
    Flowable<OrderId> observeCreateUserOrderId();

    /**
     * Account creation result typed as CreateUserResponse.
     */
    @Receive
    Flowable<CreateUserResponse> observeCreateUserAnswer();
    /*
     ---------------------------------------------------------------------------------------------------
                                                 CREATE PIN
     ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean sendCreatePin(CreatePinBody body);

    /**
     * Order id stream for sendCreatePin.
     */
    @Receive
    Flowable<OrderId> observeCreatePinOrderId();

    /**
     * PIN creation result typed as CreatePinResponse.
     */
    @Receive
    Flowable<CreatePinResponse> observeCreatePinAnswer();

    /*
     ---------------------------------------------------------------------------------------------------
                                                 RESEND ACTIVATION
     ---------------------------------------------------------------------------------------------------
    */
    @Send
    boolean resendActivation(ResendActivationBody body);

    /**
     * Order id stream for resendActivation.
     */
    @Receive
    Flowable<OrderId> observeResendActivationOrderId();

    /**
     * Answer typed as ResendActivationResponse.
     */
    @Receive
    Flowable<ResendActivationResponse> observeResendActivationAnswer();

    /*
        ---------------------------------------------------------------------------------------------------
                                                  RESEND PHONE ACTIVATION
        ---------------------------------------------------------------------------------------------------
        */
    @Send
    boolean resendPhoneActivation(ResendPhoneActivationBody body);

    /**
     * Order id stream for resendPhoneActivation, a different request from resendNewPhoneActivation
     * above.
     */
    @Receive
    Flowable<OrderId> observeResendPhoneActivationOrderId();

    /**
     * Answer typed as ResendPhoneActivationResponse.
     */
    @Receive
    Flowable<ResendPhoneActivationResponse> observeResendPhoneActivationAnswer();

    /*
         ---------------------------------------------------------------------------------------------------
                                                   RESEND NEW ACTIVATION
         ---------------------------------------------------------------------------------------------------
         */
    @Send
    boolean resendNewActivation(ResendNewActivationBody body);

    /**
     * Order id stream for resendNewActivation.
     */
    @Receive
    Flowable<OrderId> observeResendNewActivationOrderId();

    /**
     * Answer typed as ResendNewActivationResponse.
     */
    @Receive
    Flowable<ResendNewActivationResponse> observeResendNewActivationAnswer();

    /*
         ---------------------------------------------------------------------------------------------------
                                                    RESEND LOYALTY ACTIVATION
         ---------------------------------------------------------------------------------------------------
         */
    @Send
    boolean resendLoyaltyActivation(ResendLoyaltyActivationBody body);

    /**
     * Order id stream for resendLoyaltyActivation.
     */
    @Receive
    Flowable<OrderId> observeResendLoyaltyActivationOrderId();

    /**
     * Answer typed as ResendLoyaltyActivationResponse.
     */
    @Receive
    Flowable<ResendLoyaltyActivationResponse> observeResendLoyaltyActivationAnswer();

    /*
      ---------------------------------------------------------------------------------------------------
                                                    RESET PIN
      ---------------------------------------------------------------------------------------------------
      */
    @Send
    boolean resetPin(ManagePinResetBody body);

    /**
     * Order id stream for resetPin, which sends a ManagePinResetBody.
     */
    @Receive
    Flowable<OrderId> observeResetPinOrderId();

    /**
     * Reset answer typed as ManagePinResponse, the same type as the change-PIN answer, so these
     * two streams are not told apart by type.
     */
    @Receive
    Flowable<ManagePinResponse> observeResetPinAnswer();
    /*
      ---------------------------------------------------------------------------------------------------
                                                   CHANGE PIN
      ---------------------------------------------------------------------------------------------------
      */
    @Send
    boolean changePin(ManagePinChangeBody body);

    /**
     * Order id stream for changePin, which sends a ManagePinChangeBody.
     */
    @Receive
    Flowable<OrderId> observeChangePinOrderId();

    /**
     * Change-PIN answer typed as ManagePinResponse; cancelTransaction after it declares no stream,
     * and the closing observeSocketIoEvent is the third SocketIoEvent stream.
     */
    @Receive
    Flowable<ManagePinResponse> observeChangePinAnswer();
    /*
      ---------------------------------------------------------------------------------------------------
                                              CANCEL TRANSACTION
      ---------------------------------------------------------------------------------------------------
      */
    @Send
    boolean cancelTransaction(CancelTransactionBody body);

    /*
    ---------------------------------------------------------------------------------------------------
                                                    WS EVENTS
    ---------------------------------------------------------------------------------------------------
    */
    @Receive
    Flowable<SocketIoEvent> observeSocketIoEvent();

}
