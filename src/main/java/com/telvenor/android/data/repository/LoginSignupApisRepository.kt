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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * All remote calls go through UserApi, and local clean-up goes through AppDao. Each method wraps
 * its work in either, so callers get Either<MyException, T> instead of a thrown exception.
 */
class LoginSignupApisRepository(
    private val appDao: AppDao,
    private val loginSignupApiService: UserApi
) : BaseRepository(), LocalStore {

    override suspend fun performSelfDeviceCheck(request: SelfDeviceCheckRequest): Either<MyException, SelfDeviceCheckRS> {
        return either {
            // The six PIN fields are joined in order into one string, and any null field becomes
            // empty. For example, "1","2",null,"4","5","6" gives "12456", so a missing digit
            // shortens the PIN rather than leaving a gap.
            val pin = (request.pin1 ?: "") + (request.pin2 ?: "") + (request.pin3 ?: "") +
                    (request.pin4 ?: "") + (request.pin5 ?: "") + (request.pin6 ?: "")
            loginSignupApiService.checkDevice(
                act = request.action,
                apiKey = request.apiKey,
                apiPass = request.apiPass,
                imei = request.imei,
                agDeviceCode = request.agDeviceCode,
                phone = request.phone,
                pin = pin
            )
        }
    }

    /**
     * The authKey goes out as the act parameter, with the old and new passwords passed as given.
     */
    override suspend fun changePassword(request: ChangePasswordPRQ): Either<MyException, BaseResponse> {
        return either {
            loginSignupApiService.changePassword(
                act = request.authKey,
                loginPassword = request.oldPassword,
                newPassword = request.newPassword
            )
        }
    }

    /**
     * This clears every listed local table before it reports success. If a delete throws partway
     * through, the earlier deletes stay done and the later ones do not run. The either block then
     * returns the failure, not a LogoutRS.
     */
    override suspend fun logoutWithClearTables(request: LogoutPRQ): Either<MyException, LogoutRS> {
        return either {
            appDao.deleteAllCooperatives()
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
            appDao.deleteCooperativeBankInfo()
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
            // This status comes from the local deletes alone. No logout request reaches the
            // service here, and the request argument is not read.
            LogoutRS().apply { status = true }
        }
    }

    override suspend fun getApiLeaglNotice(request: LegalNoticePRQ): Either<MyException, LegalNoticeRS> {
        return either {
            loginSignupApiService.getSettings(
                act = request.act,
                apiKey = request.apiKey,
                apiPass = request.apiPass,
                loginId = request.loginId
            )
        }
    }

    /**
     * The act value and the API credentials are fixed here, not taken from a request object. Only
     * loginId varies between calls.
     */
    override suspend fun getUserProfile(loginId: String): Either<MyException, LoginUserResponse> {
        return either {
            loginSignupApiService.getUserInfo(
                act = "userinfo",
                apiKey = "API_KEY_PLACEHOLDER",
                apiPass = "API_PASS_PLACEHOLDER",
                loginId = loginId
            )
        }
    }

    override suspend fun changePhoto(request: ChangePhotoPRQ): Either<MyException, LoginUserResponse> {
        // Every text field below is sent as a multipart/form-data part. A null request value
        // becomes an empty string, so each field is always present in the form.
        val formbody = MediaType.d("multipart/form-data")
        val actBody = RequestBody.create(formbody, request.act ?: "")
        val api_keyBody = RequestBody.create(formbody, request.apiKey ?: "")
        val api_passBody = RequestBody.create(formbody, request.apiPass ?: "")
        val imeiBody = RequestBody.create(formbody, request.imei ?: "")
        val idBody = RequestBody.create(formbody, request.loginId ?: "")
        // A file part is built only when a photo path is given. With an empty path the part stays
        // null.
        val mSelectedFilePart: MultipartBody.Part? = if (request.photo.isNotEmpty()) {
            val selectedFile = File(request.photo)
            // The file content is read from the path when the request body is written, not here. A
            // path that does not exist only shows up once the call runs inside either.
            val reqImgFile = RequestBody.create(MediaType.d("image/*"), selectedFile)
            MultipartBody.Part.createFormData("photo", selectedFile.name, reqImgFile)
        } else {
            null
        }

        // Only the network call runs inside either, so its failures come back as the Left value.
        // The body-building steps above run before it, outside that wrapping.
        return either {
            loginSignupApiService.updateUserPicture(
                act = actBody,
                apiKey = api_keyBody,
                apiPass = api_passBody,
                imei = imeiBody,
                loginId = idBody,
                photo = mSelectedFilePart!!
            )
        }
    }

    override suspend fun resendOtp(request: ResendOtpRequest): Either<MyException, BaseResponse> {
        return either {
            loginSignupApiService.resendOtp(
                act = request.act
            )
        }
    }

    /**
     * The authKey is sent as act, along with the verification code. The result is read as a User.
     */
    override suspend fun verifyOtp(request: OtpVerificationPRQ): Either<MyException, User> {
        return either {
            loginSignupApiService.verifyOtp(
                act = request.authKey,
                iPhoneVerificationCode = request.iPhoneVerificationCode
            )
        }
    }

    override suspend fun login(request: LoginRequest): Either<MyException, LoginUserResponse> {
        return either {
            // This joins the PIN the same way as the device check, so both calls send the same
            // string for the same six inputs. A null field is dropped and the remaining digits
            // close up.
            val pin = (request.pin1 ?: "") + (request.pin2 ?: "") + (request.pin3 ?: "") +
                    (request.pin4 ?: "") + (request.pin5 ?: "") + (request.pin6 ?: "")
            // Every nullable request field is turned into an empty string, so the service always
            // gets non-null values. Location values lat and lon are sent as strings.
            loginSignupApiService.login(
                action = request.action ?: "",
                apiKey = request.apiKey ?: "",
                apiPass = request.apiPass ?: "",
                phone = request.phone ?: "",
                pin = pin,
                imei = request.imei ?: "",
                androidOs = request.androidOs ?: "",
                appVersion = request.appVersion ?: "",
                lat = request.lat ?: "",
                lon = request.lon ?: ""
            )
        }
    }

    override suspend fun registerUser(request: RegisterUserRequest): Either<MyException, User> {
        val formbody = MediaType.d("multipart/form-data")
        // The agent PIN is built the same way as the login PIN, by concatenating six nullable
        // parts in order. It is sent as its own multipart field.
        val pin = (request.agentPin1 ?: "") + (request.agentPin2 ?: "") + (request.agentPin3 ?: "") +
                (request.agentPin4 ?: "") + (request.agentPin5 ?: "") + (request.agentPin6 ?: "")
        val actBody = RequestBody.create(formbody, request.act ?: "")
        val api_keyBody = RequestBody.create(formbody, request.apiKey ?: "")
        val api_passBody = RequestBody.create(formbody, request.apiPass ?: "")
        val agent_fnameBody = RequestBody.create(formbody, request.agentFname ?: "")
        val agent_surnameBody = RequestBody.create(formbody, request.agentSurname ?: "")
        val agent_phoneBody = RequestBody.create(formbody, request.agentPhone ?: "")
        val agent_EmailBody = RequestBody.create(formbody, request.email ?: "")
        // built but not sent with the request
        val agCountry = RequestBody.create(formbody, request.country ?: "")
        val pinBody = RequestBody.create(formbody, pin)

        // Here the photo is optional. A null or empty path leaves the part null, and the service
        // call takes that nullable part.
        val mSelectedFilePart: MultipartBody.Part? =
            if (request.photo?.isNotEmpty() == true) {
                // The elvis operator is only for the compiler. The check above has already made
                // sure photo is non-empty.
                val selectedFile = File(request.photo ?: "")
                val reqImgFile = RequestBody.create(MediaType.d("image/*"), selectedFile)
                MultipartBody.Part.createFormData("photo", selectedFile.name, reqImgFile)
            } else {
                null
            }

        return either {
            loginSignupApiService.registerUser(
                act = actBody,
                apiKey = api_keyBody,
                apiPass = api_passBody,
                agentFname = agent_fnameBody,
                agentSurname = agent_surnameBody,
                agentPhone = agent_phoneBody,
                email = agent_EmailBody,
                pin = pinBody,
                photo = mSelectedFilePart
            )
        }
    }

    override suspend fun performForgotPin(request: ForgotPinPRQ): Either<MyException, ForgotPinRS> {
        return either {
            loginSignupApiService.sendRepinSms(
                act = request.act,
                apiKey = request.apiKey,
                apiPass = request.apiPass,
                phone = request.phone
            )
        }
    }

    override suspend fun changePin(request: ChangePinPRQ): Either<MyException, LoginUserResponse> {
        return either {
            loginSignupApiService.changePin(
                act = request.act,
                apiKey = request.apiKey,
                apiPass = request.apiPass,
                loginId = request.loginId,
                imei = request.imei,
                currentPin = request.currentPin,
                newPin = request.newPin,
                confirmNewPin = request.confirmNewPin
            )
        }
    }

    /**
     * Unlike login and the device check, self-activation forwards the six PIN parts separately
     * instead of joining them. The service gets each field as given, including nulls.
     */
    override suspend fun performSelfActivation(request: SelfActivationRequest): Either<MyException, SelfActivationResponse> {
        return either {
            loginSignupApiService.selfActivate(
                action = request.action,
                apiKey = request.apiKey,
                apiPass = request.apiPass,
                currentIp = request.currentIp,
                phone = request.phone,
                pin1 = request.pin1,
                pin2 = request.pin2,
                pin3 = request.pin3,
                pin4 = request.pin4,
                pin5 = request.pin5,
                pin6 = request.pin6
            )
        }
    }

    override suspend fun uploadSignature(request: UploadSignaturePRQ): Either<MyException, UploadSignatureRS> {
        val formbody = MediaType.d("multipart/form-data")
        val actBody = RequestBody.create(formbody, request.act ?: "")
        val api_keyBody = RequestBody.create(formbody, request.apiKey ?: "")
        val api_passBody = RequestBody.create(formbody, request.apiPass ?: "")
        val imeiBody = RequestBody.create(formbody, request.imei ?: "")
        val typeBody = RequestBody.create(formbody, request.type ?: "")
        val idBody = RequestBody.create(formbody, request.loginId ?: "")
        val nameBody = RequestBody.create(formbody, request.name ?: "")
        // The signature file goes out under the form name "file", not "photo". With an empty path
        // the part is null and only the text fields are sent.
        val mSelectedFilePart: MultipartBody.Part? =
            if (request.filePath.isNotEmpty()) {
                val selectedFile = File(request.filePath)
                val reqImgFile = RequestBody.create(MediaType.d("image/*"), selectedFile)
                MultipartBody.Part.createFormData("file", selectedFile.name, reqImgFile)
            } else {
                null
            }
        return either {
            loginSignupApiService.uploadSignature(
                act = actBody,
                apiKey = api_keyBody,
                apiPass = api_passBody,
                imei = imeiBody,
                type = typeBody,
                loginId = idBody,
                name = nameBody,
                signature = mSelectedFilePart
            )
        }
    }

}
