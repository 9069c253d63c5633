/*
 * Declares suspend calls for account and session handling: login, registration, OTP, PIN and
 * password changes, profile, photo, signature, self activation, device check, logout and legal
 * notice. The success side is nullable for most calls. changePassword, resendOtp, userProfile,
 * verifyOtp and registerUser instead declare non-null BaseResponse, LoginUserResponse or User
 * results, so callers can read those without a null check.
 */
package com.telvenor.android.repository

import com.telvenor.android.data.Either
import com.telvenor.android.model.BaseResponse
import com.telvenor.android.model.ChangePasswordPRQ
import com.telvenor.android.model.ChangePhotoPRQ
import com.telvenor.android.model.ChangePinPRQ
import com.telvenor.android.model.ForgotPinPRQ
import com.telvenor.android.model.ForgotPinRS
import com.telvenor.android.model.LegalNoticePRQ
import com.telvenor.android.model.LegalNoticeRS
import com.telvenor.android.model.LoginRequest
import com.telvenor.android.model.LoginUserResponse
import com.telvenor.android.model.LogoutPRQ
import com.telvenor.android.model.LogoutRS
import com.telvenor.android.model.OtpVerificationPRQ
import com.telvenor.android.model.RegisterUserRequest
import com.telvenor.android.model.ResendOtpRequest
import com.telvenor.android.model.SelfActivationRequest
import com.telvenor.android.model.SelfActivationResponse
import com.telvenor.android.model.SelfDeviceCheckRequest
import com.telvenor.android.model.SelfDeviceCheckRS
import com.telvenor.android.model.UploadSignaturePRQ
import com.telvenor.android.model.UploadSignatureRS
import com.telvenor.android.model.User
import com.telvenor.android.domain.exceptions.MyException

interface LocalStore {

    suspend fun selfDeviceCheck(body: SelfDeviceCheckRequest): Either<MyException, SelfDeviceCheckRS?>

    suspend fun changePassword(setUserRquest: ChangePasswordPRQ):  Either<MyException, BaseResponse>

    /**
     * Same types as ApiService.logout.
     */
    suspend fun logout(apiData: LogoutPRQ):  Either<MyException, LogoutRS?>

    suspend fun legalNotice(setUserRquest: LegalNoticePRQ):  Either<MyException, LegalNoticeRS?>

    /**
     * Takes a raw authKey string rather than a request model, and its LoginUserResponse success is
     * non-null.
     */
    suspend fun userProfile(authKey: String): Either<MyException, LoginUserResponse>


    suspend fun changePhoto(setUserRequest: ChangePhotoPRQ): Either<MyException, LoginUserResponse?>

    suspend fun resendOtp(setUserRequest: ResendOtpRequest): Either<MyException, BaseResponse>

    /**
     * verifyOtp and registerUser both yield a non-null User on success.
     */
    suspend fun verifyOtp(setUserRequest: OtpVerificationPRQ): Either<MyException, User>


    suspend fun login(apiData: LoginRequest): Either<MyException, LoginUserResponse?>

    suspend fun registerUser(apiData: RegisterUserRequest): Either<MyException, User>


    suspend fun forgotPin(forgotPinRQ: ForgotPinPRQ): Either<MyException, ForgotPinRS?>

    /**
     * Returns LoginUserResponse, the same type as login, changePhoto and userProfile. forgotPin
     * instead returns its own ForgotPinRS.
     */
    suspend fun changePin(forgotPinRQ: ChangePinPRQ): Either<MyException, LoginUserResponse?>


    suspend fun selfActivation(apiData: SelfActivationRequest): Either<MyException,SelfActivationResponse?>



    suspend fun uploadSignature(apiData: UploadSignaturePRQ): Either<MyException, UploadSignatureRS?>
}
