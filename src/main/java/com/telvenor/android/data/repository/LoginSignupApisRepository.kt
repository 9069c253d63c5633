/*
 * Turns account and device requests from the app into calls on a UserApi service, plus a local
 * wipe on logout. Most methods copy fields from a request object into one service call inside an
 * either block, so each returns an Either of MyException or a typed response. Login and the device
 * check join six separately entered pin digits into one string before sending, and registration
 * does the same before sending it as a multipart part. Photo, signature and registration uploads
 * first wrap the text fields and an optional image file as multipart parts, then make the call.
 * Logout never reaches the network and only empties local tables through AppDao.
 */
package com.telvenor.android.data.repository

import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.data.database.AppDao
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
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.api.UserApi
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The AppDao is used only by logout and the UserApi by every other method; the class keeps no
 * state of its own between calls.
 */
class LoginSignupApisRepository(
    private val appDao: AppDao,
    private val loginSignupApiService: UserApi
) : BaseRepository(), LocalStore {

    /**
     * Checks the device and agent with the server, sending the six pin digits as one joined value.
     */
    override suspend fun selfDeviceCheck(request: SelfDeviceCheckRequest): Either<MyException, SelfDeviceCheckRS> {
        return either {
            // A null digit adds nothing to the string, so digits "1","2",null,"4","5","6" give the
            // pin "12456", and six nulls give an empty pin.
            val pin = (request.agent_pin1 ?: "") + (request.agent_pin2 ?: "") + (request.agent_pin3 ?: "") +
                    (request.agent_pin4 ?: "") + (request.agent_pin5 ?: "") + (request.agent_pin6 ?: "")
            // Apart from the joined pin, the fields are passed as they are, with no empty-string
            // defaults, unlike login.
            loginSignupApiService.checkDevice(
                request.act,
                request.api_key,
                request.api_pass,
                request.agdevice_imei,
                request.agdevice_code,
                request.agent_phone,
                pin
            )
        }
    }

    /**
     * The authKey goes out as auth_key, with the old and new passwords passed as given.
     */
    override suspend fun changePassword(request: ChangePasswordPRQ): Either<MyException, BaseResponse> {
        return either {
            loginSignupApiService.changePassword(
                request.authKey,
                request.oldPassword,
                request.newPassword
            )
        }
    }

    /**
     * Signs out on the device alone by emptying each cached table below in turn, then reporting
     * success.
     */
    override suspend fun logout(request: LogoutPRQ): Either<MyException, LogoutRS> {
        return either {
            // The deletes run one after another, and nothing here catches between them, so if one
            // throws, the ones after it do not run.
            appDao.deleteAllMykopratif()
            appDao.deletePaymentLogs()
            appDao.deleteSavings()
            appDao.deleteStatements()
            appDao.deleteLoans()
            appDao.deleteLoanStatements()
            appDao.deleteLoanPaymentLogs()
            appDao.deleteCollections()
            appDao.deleteStates()
            appDao.deleteCollectionPaymentLogs()
            appDao.deleteSavingAccounts()
            appDao.deleteAppliedLoans()
            appDao.deleteMykopratifBankInfo()
            appDao.deleteDepositAlerts()
            appDao.deleteUsersMerchants()
            appDao.deleteUserCards()
            appDao.deleteUserCardTransactions()
            appDao.deleteVendors()
            appDao.deleteSchools()
            appDao.deleteChildren()
            appDao.deleteChildStatements()
            appDao.deleteCompulsoryOptionalFees()
            appDao.deleteAcademicYears()
            appDao.deleteGrandStatements()
            appDao.deleteProducts()
            // Success is built locally as a fresh LogoutRS with status true, reached only after
            // all 25 deletes have completed.
            LogoutRS().apply { status = true }
        }
    }

    /**
     * Fetches settings through getSettings, passing the action, key, pass and login id straight
     * through, and reads the result as a LegalNoticeRS.
     */
    override suspend fun legalNotice(request: LegalNoticePRQ): Either<MyException, LegalNoticeRS> {
        return either {
            loginSignupApiService.getSettings(
                request.act,
                request.apiKey,
                request.apiPass,
                request.loginId
            )
        }
    }

    /**
     * Only the login id comes from the caller; the action "userinfo" and the key and pass
     * arguments are fixed literals in this method.
     */
    override suspend fun userProfile(loginId: String): Either<MyException, LoginUserResponse> {
        return either {
            loginSignupApiService.getUserInfo(
                "userinfo",
                "API_KEY_PLACEHOLDER",
                "API_PASS_PLACEHOLDER",
                loginId
            )
        }
    }

    /**
     * Sends a new profile picture as a multipart request made of five text parts and an optional
     * image part.
     */
    override suspend fun changePhoto(request: ChangePhotoPRQ): Either<MyException, LoginUserResponse> {
        // Each text field gets its own body typed multipart/form-data, and a null field becomes an
        // empty string, so all five text parts are always present.
        val formbody = "multipart/form-data".toMediaTypeOrNull()
        val actBody = RequestBody.create(formbody, request.act ?: "")
        val api_keyBody = RequestBody.create(formbody, request.apiKey ?: "")
        val api_passBody = RequestBody.create(formbody, request.apiPass ?: "")
        val imeiBody = RequestBody.create(formbody, request.imei ?: "")
        val idBody = RequestBody.create(formbody, request.id ?: "")
        // An empty photo path builds no file part and passes null instead; otherwise the part is
        // named photo and keeps the file's own name, so /x/me.jpg goes up as me.jpg.
        val mSelectedFilePart: MultipartBody.Part? = if (request.photo.isNotEmpty()) {
            val selectedFile = File(request.photo)
            val reqImgFile = RequestBody.create("image/*".toMediaTypeOrNull(), selectedFile)
            MultipartBody.Part.createFormData("photo", selectedFile.name, reqImgFile)
        } else {
            null
        }

        // Only the service call sits inside either; the parts above are all made before it is
        // entered.
        return either {
            loginSignupApiService.updateUserPicture(
                actBody,
                api_keyBody,
                api_passBody,
                imeiBody,
                idBody,
                mSelectedFilePart
            )
        }
    }

    /**
     * Asks for a new verification code using the auth key alone.
     */
    override suspend fun resendOtp(request: ResendOtpRequest): Either<MyException, BaseResponse> {
        return either {
            loginSignupApiService.resendOtp(
                request.authKey
            )
        }
    }

    /**
     * The authKey is sent as auth_key, along with the verification code. The result is read as a User.
     */
    override suspend fun verifyOtp(request: OtpVerificationPRQ): Either<MyException, User> {
        return either {
            loginSignupApiService.verifyOtp(
                request.authKey,
                request.iPhoneVerificationCode
            )
        }
    }

    /**
     * Logs the agent in with the joined pin plus device, OS, app version and location details.
     */
    override suspend fun login(request: LoginRequest): Either<MyException, LoginUserResponse> {
        return either {
            // Joined the same way as in selfDeviceCheck, so a missing digit shortens the pin
            // instead of leaving a gap.
            val pin = (request.agent_pin1 ?: "") + (request.agent_pin2 ?: "") + (request.agent_pin3 ?: "") +
                    (request.agent_pin4 ?: "") + (request.agent_pin5 ?: "") + (request.agent_pin6 ?: "")
            // Each null field is replaced by an empty string, so the service always receives ten
            // non-null strings in this order.
            loginSignupApiService.login(
                request.act ?: "",
                request.api_key ?: "",
                request.api_pass ?: "",
                request.agent_phone ?: "",
                pin,
                request.agdevice_imei ?: "",
                request.agent_androidos ?: "",
                request.agent_appversion ?: "",
                request.agent_lat ?: "",
                request.agent_lon ?: ""
            )
        }
    }

    /**
     * Builds a multipart sign-up holding eight text parts, including the joined pin, plus an
     * optional photo.
     */
    override suspend fun registerUser(request: RegisterUserRequest): Either<MyException, User> {
        val formbody = "multipart/form-data".toMediaTypeOrNull()
        // pinDigit1 to pinDigit6 are joined like the login pin, so all six null gives an empty pin
        // part.
        val pin = (request.pinDigit1 ?: "") + (request.pinDigit2 ?: "") + (request.pinDigit3 ?: "") +
                (request.pinDigit4 ?: "") + (request.pinDigit5 ?: "") + (request.pinDigit6 ?: "")
        val actBody = RequestBody.create(formbody, request.action ?: "")
        // appId and appSecret fill the slots that the other calls fill with api_key and api_pass.
        val api_keyBody = RequestBody.create(formbody, request.appId ?: "")
        val api_passBody = RequestBody.create(formbody, request.appSecret ?: "")
        val agent_fnameBody = RequestBody.create(formbody, request.firstName ?: "")
        val agent_surnameBody = RequestBody.create(formbody, request.surname ?: "")
        val agent_phoneBody = RequestBody.create(formbody, request.phone ?: "")
        val agent_EmailBody = RequestBody.create(formbody, request.email ?: "")
        // built but not sent with the request
        val agCountry = RequestBody.create(formbody, request.country ?: "")
        val pinBody = RequestBody.create(formbody, pin)

        // A null imagePath and an empty one both give no photo part, because the safe call yields
        // null and null == true is false.
        val mSelectedFilePart: MultipartBody.Part? =
            if (request.imagePath?.isNotEmpty() == true) {
                val selectedFile = File(request.imagePath ?: "")
                val reqImgFile = RequestBody.create("image/*".toMediaTypeOrNull(), selectedFile)
                MultipartBody.Part.createFormData("photo", selectedFile.name, reqImgFile)
            } else {
                null
            }

        return either {
            loginSignupApiService.registerUser(
                actBody,
                api_keyBody,
                api_passBody,
                agent_fnameBody,
                agent_surnameBody,
                agent_phoneBody,
                agent_EmailBody,
                pinBody,
                mSelectedFilePart
            )
        }
    }

    /**
     * Calls sendRepinSms with the action, key, pass and agent phone passed unchanged.
     */
    override suspend fun forgotPin(request: ForgotPinPRQ): Either<MyException, ForgotPinRS> {
        return either {
            loginSignupApiService.sendRepinSms(
                request.act,
                request.api_key,
                request.api_pass,
                request.agent_phone
            )
        }
    }

    /**
     * Sends the old pin, the new pin and its repeat as three separate values; this method does not
     * compare newPin with renewPin itself.
     */
    override suspend fun changePin(request: ChangePinPRQ): Either<MyException, LoginUserResponse> {
        return either {
            loginSignupApiService.changePin(
                request.act,
                request.apiKey,
                request.apiPass,
                request.id,
                request.imei,
                request.oldPin,
                request.newPin,
                request.renewPin
            )
        }
    }

    /**
     * Unlike login, the six pin digits are not joined: each goes as its own argument, in order
     * from one to six.
     */
    override suspend fun selfActivation(request: SelfActivationRequest): Either<MyException, SelfActivationResponse> {
        return either {
            loginSignupApiService.selfActivate(
                request.action,
                request.client_id,
                request.client_secret,
                request.device_id,
                request.username,
                request.pin_one,
                request.pin_two,
                request.pin_three,
                request.pin_four,
                request.pin_five,
                request.pin_six
            )
        }
    }

    /**
     * Follows the changePhoto pattern with type and name parts added and the file part named file
     * instead of photo, so seven text parts go up with the optional file.
     */
    override suspend fun uploadSignature(request: UploadSignaturePRQ): Either<MyException, UploadSignatureRS> {
        val formbody = "multipart/form-data".toMediaTypeOrNull()
        val actBody = RequestBody.create(formbody, request.act ?: "")
        val api_keyBody = RequestBody.create(formbody, request.api_key ?: "")
        val api_passBody = RequestBody.create(formbody, request.api_pass ?: "")
        val imeiBody = RequestBody.create(formbody, request.imei ?: "")
        val typeBody = RequestBody.create(formbody, request.type ?: "")
        val idBody = RequestBody.create(formbody, request.id ?: "")
        val nameBody = RequestBody.create(formbody, request.name ?: "")
        val mSelectedFilePart: MultipartBody.Part? =
            if (request.filePath.isNotEmpty()) {
                val selectedFile = File(request.filePath)
                val reqImgFile = RequestBody.create("image/*".toMediaTypeOrNull(), selectedFile)
                MultipartBody.Part.createFormData("file", selectedFile.name, reqImgFile)
            } else {
                null
            }
        // As in changePhoto, every part is built before either is entered, and only the upload
        // call runs inside it.
        return either {
            loginSignupApiService.uploadSignature(
                actBody,
                api_keyBody,
                api_passBody,
                imeiBody,
                typeBody,
                idBody,
                nameBody,
                mSelectedFilePart
            )
        }
    }

}
