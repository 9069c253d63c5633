/*
 * Turns login, signup, account and profile actions from the UI into calls on a LocalStore and
 * publishes each outcome through its own LiveData for observers. Each public method builds a
 * request object from its arguments, from SessionStore values such as authKey and imei, and from
 * the current user's loginId. It then launches a coroutine, awaits the matching repository call,
 * and hands the result to handleResult together with the target LiveData. The methods do not
 * depend on each other and can be called in any order. generateQr is the only method that skips
 * the repository: it renders a bitmap locally and posts it straight to qrCode.
 */
package com.telvenor.android.presentation.loginsignup

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import androidx.lifecycle.MutableLiveData
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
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
import com.telvenor.android.model.SelfDeviceCheckRS
import com.telvenor.android.model.SelfDeviceCheckRequest
import com.telvenor.android.model.UploadSignaturePRQ
import com.telvenor.android.model.UploadSignatureRS
import com.telvenor.android.model.User
import com.telvenor.android.repository.LocalStore
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.presentation.utility.SessionStore
import me.ydcool.lib.qrmodule.encoding.QrGenerator
import kotlinx.coroutines.launch

/**
 * The repository passed in here is the only data source. Each action writes only to its own result
 * field, so a screen observes just the fields for the calls it makes.
 */
class LoginSignupViewModel(loginSignupRepo:LocalStore) : BaseViewModel() {
    private val repository = loginSignupRepo
    val loginResult = MutableLiveData<LoginUserResponse>()
    val logoutResult = ListLiveData<LogoutRS>()
    private val profileLiveData=MutableLiveData<User>()
    val registerResult = MutableLiveData<User>()
    private val genericLiveData = MutableLiveData<Any>()
    val resendOtpResult = MutableLiveData<BaseResponse>()
    private val statusLiveData=MutableLiveData<BaseResponse>()
    val verificationResult=MutableLiveData<User>()
    private val pinLiveData=MutableLiveData<Any>()
    private val photoLiveData=MutableLiveData<Any>()
    val changePasswordResult=MutableLiveData<BaseResponse>()
    val userProfileRemoteResult=ListLiveData<LoginUserResponse>()
    val selfActivationResult=MutableLiveData<SelfActivationResponse>()
    val forgotPinResult=MutableLiveData<ForgotPinRS>()
    val selfDeviceCheckResult=MutableLiveData<SelfDeviceCheckRS>()
    private val statusLiveData2=MutableLiveData<BaseResponse>()
    val qrCode=ListLiveData<Bitmap>()
    val changePinResult=ListLiveData<LoginUserResponse>()
    val changePhotoResult=ListLiveData<LoginUserResponse>()
    val legalNoticeResult=ListLiveData<LegalNoticeRS>()
    val signatureUploadResult=ListLiveData<UploadSignatureRS>()
    /**
     * The caller's LoginRequest is forwarded unchanged. No session or user data is added here.
     */
    fun login(loginPRQ: LoginRequest) {
        launch {
            val result = repository.login(loginPRQ)
            result.handleResult(loginResult)
        }
    }

    /**
     * The request uses LogoutPRQ's default constructor, so this method itself sends no caller or
     * session values.
     */
    fun logoutWithClearTables() {
        val logoutPRQ= LogoutPRQ()
            launch {
                val result = repository.logout(logoutPRQ)
                result.handleResult(logoutResult)
            }

    }

    /**
     * The request is forwarded as given, and the outcome lands in forgotPinResult.
     */
    fun performForgotPin(forgotPinPRQ:ForgotPinPRQ){
        launch {
            val result=repository.forgotPin(forgotPinPRQ)
            result.handleResult(forgotPinResult)
        }
    }

    fun performSelfActivation(selfActivationPRQ: SelfActivationRequest){
        launch {
            val result=repository.selfActivation(selfActivationPRQ)
            result.handleResult(selfActivationResult)
        }
    }

    /**
     * Like performSelfActivation, this only forwards the prebuilt request and routes the typed
     * response to its own LiveData.
     */
    fun performSelfDeviceCheck(selfDeviceCheckPRQ: SelfDeviceCheckRequest){
        launch {
            val result=repository.selfDeviceCheck(selfDeviceCheckPRQ)
            result.handleResult(selfDeviceCheckResult)
        }
    }

    fun registerUser(registerUserPRQ:RegisterUserRequest){
        launch {
            val result=repository.registerUser(registerUserPRQ)
            result.handleResult(registerResult)
        }
    }
    /**
     * SessionStore.authKey is read inside the coroutine, so it reflects the session when the
     * coroutine runs. changePassword, by contrast, reads it before launching.
     */
    fun resendOtp(){
        launch {
            val resendOtpPRQ= ResendOtpRequest(SessionStore.authKey)
            val result=repository.resendOtp(resendOtpPRQ)
            result.handleResult(resendOtpResult)
        }
    }

    /**
     * showLoading runs synchronously before the request is built. If there is no current user, the
     * login id becomes an empty string and the upload is still sent.
     */
    fun uploadSignature(name:String,filePath:String){
        showLoading()
        val signaturePRQ=UploadSignaturePRQ(
            "signature",
            "YOUR_APP_ID",
            "YOUR_DEVICE_ID",
            SessionStore.imei,
            "1",
            currentUser()?.loginId ?: "",
            name,
            filePath
        )

        launch {
            val result=repository.uploadSignature(signaturePRQ)
            result.handleResult(signatureUploadResult)
        }
    }

    fun verifyOtp(verificationPRQ: OtpVerificationPRQ){
        launch {
            val result=repository.verifyOtp(verificationPRQ)
            result.handleResult(verificationResult)
        }
    }

    fun changePassword(old_password:String, new_password:String){
        // authKey is captured at call time, together with both passwords, before the coroutine
        // starts.
        val changePasswordPRQ= ChangePasswordPRQ(SessionStore.authKey,old_password,new_password)

        launch {
            val result=repository.changePassword(changePasswordPRQ)
            result.handleResult(changePasswordResult)
        }
    }

    /**
     * photo is passed through as the last request argument. As in uploadSignature, a missing user
     * yields an empty login id rather than skipping the call.
     */
    fun changePhoto(photo:String){
        val changePhotoPRQ=ChangePhotoPRQ(
            "userupdpic",
            "YOUR_APP_ID",
            "YOUR_DEVICE_ID",
            SessionStore.imei,
            currentUser()?.loginId ?: "",
            photo
        )

        launch {
            val result=repository.changePhoto(changePhotoPRQ)
            result.handleResult(changePhotoResult)
        }
    }

    /**
     * newPin fills two adjacent argument positions, so the caller supplies the new PIN once and
     * both fields always carry the same value.
     */
    fun changePin(oldPin:String,newPin:String){
        val changePinPRQ=ChangePinPRQ(
            "userchangepin",
            "YOUR_APP_ID",
            "YOUR_DEVICE_ID",
            SessionStore.imei,
            currentUser()?.loginId ?: "",
            oldPin,
            newPin,
            newPin
        )

        launch {
            val result=repository.changePin(changePinPRQ)
            result.handleResult(changePinResult)
        }
    }

    /**
     * The whole formId string is encoded as content at size 300 with margin 2. It uses the highest
     * ZXing error-correction level, H, which makes the code denser than lower levels would for the
     * same content.
     */
    fun generateQr(formId:String){
        launch {
            // QR code for the form id, black on white
            val bitmap=QrGenerator.Builder()
                .content(formId)
                .qrSize(300)
                .margin(2)
                .color(Color.BLACK)
                .bgColor(Color.WHITE)
                .ecc(ErrorCorrectionLevel.H)
                .overlayXfermode(PorterDuff.Mode.SRC_ATOP)
                .encode()

            // postValue is used rather than setValue because postValue may be called from any
            // thread, and the coroutine's thread is decided by BaseViewModel's launch.
            qrCode.postValue(bitmap)
        }
    }

    /**
     * The request holds only fixed values, so every call asks for the same notice regardless of
     * user or session.
     */
    fun getLegalNotice(){
        val legalNoticePRQ=LegalNoticePRQ(
            "legalnotice",
            "YOUR_APP_ID",
            "YOUR_DEVICE_ID",
            "10"
        )

        launch {
            val result=repository.legalNotice(legalNoticePRQ)
            result.handleResult(legalNoticeResult)
        }
    }

    fun getUserProfileRemote(){
        // Without a current user the method returns silently, and userProfileRemoteResult keeps
        // its previous value.
        if (currentUser()!=null){

            launch {
                // currentUser() is read a second time here. If it has become null since the check,
                // an empty login id is sent.
                val result=repository.userProfile(currentUser()?.loginId ?:"")
                result.handleResult(userProfileRemoteResult)
            }
        }
    }

}
