/*
 * Turns screen actions in the home area into service requests and publishes each reply through a
 * LiveData field that the screens observe. Each method fills a request object with an act code, a
 * channel id and secret, and, where needed, the signed-in user's login id, account id or phone
 * read from user. It then launches a coroutine that hands the repository's result and a target
 * holder to postResult. Most calls go through homeRepo. The membership-card calls and the file
 * download use faqRepo, and the maintenance check uses appInfoRepo. No call depends on another
 * having run first, and replies arrive asynchronously, so observers see whichever reply lands last
 * in a shared holder. groupByDate is the only method that runs entirely in place, with no request.
 */
package com.telvenor.android.presentation.home

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.telvenor.android.model.AddBusinessRequest
import com.telvenor.android.model.AddBusinessResponse
import com.telvenor.android.model.AddValuableRS
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.model.AddValuableValidateQrPRQ
import com.telvenor.android.model.AddValuableValidateRS
import com.telvenor.android.model.ActivateCardPRQ
import com.telvenor.android.model.ActivateCardRS
import com.telvenor.android.model.AppVersionCheckInfoResponse
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.model.BankInfoLodgementList
import com.telvenor.android.model.BookmarkActionResponse
import com.telvenor.android.model.BookmarkItemListRS
import com.telvenor.android.model.CardPinChangePRQ
import com.telvenor.android.model.CardPinChangeResponse
import com.telvenor.android.model.CardSettingRS
import com.telvenor.android.model.CardSettingRequest
import com.telvenor.android.model.CardStatusChangePRQ
import com.telvenor.android.model.CardStatusChangeRS
import com.telvenor.android.model.CardTransaction
import com.telvenor.android.model.CardTransactionListResponse
import com.telvenor.android.model.CardTransactionRequest
import com.telvenor.android.model.ShareCardPRQ
import com.telvenor.android.model.ShareCardResponse
import com.telvenor.android.model.ShareCardVerifyRS
import com.telvenor.android.model.JoinRequest
import com.telvenor.android.model.JoinResponse
import com.telvenor.android.model.KopratifBankInfoLodgementRequest
import com.telvenor.android.model.LegalNoticePRQ
import com.telvenor.android.model.LegalNoticeRS
import com.telvenor.android.model.BookmarkRequest
import com.telvenor.android.model.LogoutPRQ
import com.telvenor.android.model.LogoutRS
import com.telvenor.android.model.MaintenanceInfoRequest
import com.telvenor.android.model.MaintenanceInfoResponse
import com.telvenor.android.model.MembershipCardCheckStatusRS
import com.telvenor.android.model.MembershipCardPRQ
import com.telvenor.android.model.MembershipCardResponse
import com.telvenor.android.model.MerchantInfoPRQ
import com.telvenor.android.model.MerchantInfoRS
import com.telvenor.android.model.MyKopratifListPRQ
import com.telvenor.android.model.MyKopratifListRS
import com.telvenor.android.model.UserCardItemListPRQ
import com.telvenor.android.model.UserCardItemListResponse
import com.telvenor.android.model.UserCardSharedItemListRequest
import com.telvenor.android.model.UserCardSharedItemListRS
import com.telvenor.android.model.UserCardShareRemoveResponse
import com.telvenor.android.model.UsersMerchantItemListRS
import com.telvenor.android.model.UsersMerchantItemListRequest
import com.telvenor.android.model.ValidateInvitationCodeRequest
import com.telvenor.android.model.ValidateInvitationCodeRS
import com.telvenor.android.model.VendorItemListRequest
import com.telvenor.android.model.VendorItemListResponse
import com.telvenor.android.model.VerifyQrPRQ
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.ListLiveData
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.repository.ApiService
import com.telvenor.android.repository.DataSource
import com.telvenor.android.repository.RequestHandler
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeRepo: ApiService,
    private val faqRepo: DataSource,
    private val appInfoRepo: RequestHandler
) : BaseViewModel() {


    /**
     * These are the result holders observed by the screens. postResult fills each one from one or
     * more request methods below. Some are shared: cardStatementResult and cardSharedByMeResult
     * each receive replies from two different methods, so the field alone does not show which call
     * produced a value.
     */
    val verifyQrResult = MutableLiveData<AntiTheftSticker>()
    val validateQrResult = MutableLiveData<AddValuableValidateRS>()
    val legalNoticeResult = ListLiveData<LegalNoticeRS>()
    val addValuableStep2Result = ListLiveData<AddValuableRS>()
    private val cardSharePending = ListLiveData<Any>()
    val businessListResult = ListLiveData<AddBusinessResponse>()
    val kopratifListResult = MutableLiveData<MyKopratifListRS>()
    val joinKopratifResult = ListLiveData<JoinResponse>()
    val invitationCodeResult = ListLiveData<ValidateInvitationCodeRS>()
    val cardStatusResult = ListLiveData<MembershipCardCheckStatusRS>()
    val membershipCardRequestResult = ListLiveData<MembershipCardResponse>()
    private val loadingState = ListLiveData<Any>()
    val downloadFileResult = ListLiveData<String>()
    val myKopratifBankInfoResult = MutableLiveData<BankInfoLodgementList>()
    val businessListResultLiveData = ListLiveData<AppVersionCheckInfoResponse>()
    val maintenanceResult = ListLiveData<MaintenanceInfoResponse>()
    val logoutResult = ListLiveData<LogoutRS>()
    val merchantInfoResult = ListLiveData<MerchantInfoRS>()
    val bookmarkListResult = ListLiveData<BookmarkItemListRS>()
    val addToBookmarkResult = ListLiveData<BookmarkActionResponse>()
    val removeFromBookmarkResult = ListLiveData<BookmarkActionResponse>()
    val checkBookmarkResult = ListLiveData<BookmarkActionResponse>()
    val usersMerchantListResult = MutableLiveData<UsersMerchantItemListRS>()
    val cardStatementResult = MutableLiveData<CardTransactionListResponse>()
    val activateCardResult = MutableLiveData<ActivateCardRS>()
    val vendorsResult = MutableLiveData<VendorItemListResponse>()
    val changeCardPinResult = MutableLiveData<CardPinChangeResponse>()
    val changeCardStatusResult = MutableLiveData<CardStatusChangeRS>()
    val changeCardSettingsResult = MutableLiveData<CardSettingRS>()
    val cardSharedByMeResult = MutableLiveData<UserCardSharedItemListRS>()
    val removeCardShareResult = MutableLiveData<UserCardShareRemoveResponse>()
    val cardShareVerifyResult = MutableLiveData<ShareCardVerifyRS>()
    val cardShareResult = MutableLiveData<ShareCardResponse>()
    val downloadedBitmapResult = ListLiveData<Bitmap>()
    var bookmarks: List<String> = mutableListOf()
        private set

    /**
     * Asks for the user's bookmarked merchants and delivers the reply to bookmarkListResult.
     */
    fun getBookmarkList() {
        // When no user is set, userProfileId falls back to an empty string, so the request is
        // still sent instead of failing here. The same fallback is used by every method below that
        // reads user.
        val bookmarksPRQ = BookmarkRequest(
            act = "bookmarks",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: ""
        )

        // The request is built on the caller's thread before launch, so it captures the user as it
        // was at call time, even if the reply comes later.
        launch { postResult(homeRepo.getBookmarks(bookmarksPRQ), bookmarkListResult) }
    }

    /**
     * downloading is nullable and is copied straight into isDownload, so a null is sent as null
     * and is not turned into false here.
     */
    fun getCardStatement(cardId: String, downloading: Boolean?) {
        val cardTransactionRequest = CardTransactionRequest(
            act = "usercardsts",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            cardRegId = cardId,
            isDownload = downloading
        )
        // This holder is shared with getCardStatementSharedWithMe, so observers see whichever of
        // the two replies arrives last.
        launch { postResult(homeRepo.getCardStatement(cardTransactionRequest), cardStatementResult) }
    }

    /**
     * The request has the same shape as getCardStatement and differs only in its act code and
     * repository method, for a card that another user shared with this one.
     */
    fun getCardStatementSharedWithMe(cardId: String, downloading: Boolean?) {
        val cardTransactionRequest = CardTransactionRequest(
            act = "usercardswmsts",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            cardRegId = cardId,
            isDownload = downloading
        )
        launch { postResult(homeRepo.getCardStatementSharedWithMe(cardTransactionRequest), cardStatementResult) }
    }

    /**
     * loginId is always sent empty, so this request never depends on the signed-in user.
     */
    fun getLegalNotice() {
        val legalNoticePRQ = LegalNoticePRQ(
            act = "legalnotice",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            loginId = ""
        )
        launch { postResult(homeRepo.legalNotice(legalNoticePRQ), legalNoticeResult) }
    }

    /**
     * This overload posts the search result to the ViewModel's own merchantInfoResult.
     */
    fun getMerchantInfo(searchText: String) {
        val merchantInfoPRQ = MerchantInfoPRQ(
            act = "merchant",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            code = searchText
        )
        launch { postResult(homeRepo.searchMerchant(merchantInfoPRQ), merchantInfoResult) }
    }

    /**
     * This overload posts to a holder the caller supplies. Separate searches can then keep their
     * results apart instead of overwriting merchantInfoResult.
     */
    fun getMerchantInfo(
        searchText: String,
        merchantInfoRSLiveData: ListLiveData<MerchantInfoRS>
    ) {
        val merchantInfoPRQ = MerchantInfoPRQ(
            act = "merchant",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            code = searchText
        )
        launch { postResult(homeRepo.searchMerchant(merchantInfoPRQ), merchantInfoRSLiveData) }
    }

    /**
     * The caller is identified by the device id from SessionStore plus the login id. The user's
     * accountId is sent as orgId.
     */
    fun getMyKopraTifList(downloading: Boolean) {
        val settings = MyKopratifListPRQ(
            act = "kopratif",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            deviceId = SessionStore.imei,
            userProfileId = user?.loginId ?: "",
            orgId = user?.accountId ?: "",
            isDownload = downloading
        )
        launch { postResult(homeRepo.getMyKopratifList(settings), kopratifListResult) }
    }

    /**
     * Unlike getMyKopraTifList, the orgId comes from the caller rather than from user, so details
     * for any given organisation id can be requested.
     */
    fun getMyKopratifBankInfoLodgement(orgId: String, downloading: Boolean) {
        val request = KopratifBankInfoLodgementRequest(
            act = "orgbankInfo",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            deviceId = SessionStore.imei,
            orgId = orgId,
            isDownload = downloading
        )
        launch { postResult(homeRepo.getMyKopratifBankInfo(request), myKopratifBankInfoResult) }
    }

    /**
     * The device id here comes from the imei parameter, not from SessionStore as in the
     * cooperative calls. cardQR is sent as qrRefNo, and the PIN and photo strings go into the
     * request unchanged.
     */
    fun activateCard(
        imei: String,
        merchantId: String,
        cardQR: String,
        description: String,
        cardPin: String,
        photo: String
    ) {
        val request = ActivateCardPRQ(
            act = "cardativate",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            deviceId = imei,
            merchantId = merchantId,
            qrRefNo = cardQR,
            notes = description,
            pin = cardPin,
            photo = photo
        )
        launch { postResult(homeRepo.activateCard(request), activateCardResult) }
    }

    /**
     * The request is built by the caller and sent unchanged. Its act and channel fields are not
     * filled in here.
     */
    fun addBusiness(prq: AddBusinessRequest) {
        launch { postResult(homeRepo.addBusiness(prq), businessListResult) }
    }

    fun addToBookmark(merchantCode: String) {
        val loginRequest = BookmarkRequest(
            act = "bookmarkadd",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            merchantCode = merchantCode
        )

        launch { postResult(homeRepo.addBookmark(loginRequest), addToBookmarkResult) }
    }

    /**
     * The Context and the caller's request are both handed to homeRepo.initialize. This method
     * fills in no field of the request.
     */
    fun addValuableStep2(context: Context, addValuablePRQ: AddValuableRequest) {
        launch { postResult(homeRepo.initialize(context, addValuablePRQ), addValuableStep2Result) }
    }

    /**
     * The reply goes to the holder the caller passes in, so lists fetched with different status or
     * merchant filters can be kept apart. merchantCode is sent as code.
     */
    fun getUserCards(
        status: String,
        merchantId: String,
        merchantCode: String,
        downloading: Boolean,
        userCardItemListRSLiveData: MutableLiveData<UserCardItemListResponse>
    ) {

        val userCardItemListPRQ = UserCardItemListPRQ(
            act = "userchards",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            merchantId = merchantId,
            code = merchantCode,
            status = status,
            isDownload = downloading
        )
        launch {
            postResult(
                homeRepo.getUserCardItems(userCardItemListPRQ),
                userCardItemListRSLiveData
            )
        }
    }

    /**
     * This call identifies the user by phone number rather than login id.
     */
    fun addValuableValidateQR(qrCode: String) {
        val validateQrPRQ = AddValuableValidateQrPRQ(
            act = "step1",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            custPhone = user?.phone ?: "",
            qr = qrCode
        )
        launch { postResult(homeRepo.addValuableValidateQr(validateQrPRQ), validateQrResult) }
    }

    /**
     * Asks for the merchants linked to the user. The reply goes to usersMerchantListResult.
     */
    fun getUsersMerchantList(downloading: Boolean) {
        val loginRequest = UsersMerchantItemListRequest(
            act = "usermerchants",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            isDownload = downloading
        )
        launch { postResult(homeRepo.getUsersMerchantList(loginRequest), usersMerchantListResult) }
    }

    /**
     * phone is sent as sharedRecipientId, so the recipient is named by that value together with
     * the card's registration id.
     */
    fun cardShare(cardId: String, phone: String) {
        val loginRequest = ShareCardPRQ(
            act = "usercardshare",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            cardRegId = cardId,
            sharedRecipientId = phone,
        )
        launch { postResult(homeRepo.shareCard(loginRequest), cardShareResult) }
    }

    /**
     * This uses the same request type as cardShare with cardRegId left empty, so only the
     * recipient value is checked. The reply goes to its own holder, cardShareVerifyResult.
     */
    fun cardShareVerify(phone: String) {
        val loginRequest = ShareCardPRQ(
            act = "usercardsharecust",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            cardRegId = "",
            sharedRecipientId = phone,
        )
        launch { postResult(homeRepo.shareCardVerify(loginRequest), cardShareVerifyResult) }
    }

    /**
     * cardShareId is left empty here. removeCardShare is the only method that sends a real share
     * id.
     */
    fun cardSharedByMe() {
        val request = UserCardSharedItemListRequest(
            act = "usercardsharebyme",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            cardShareId = ""
        )
        launch { postResult(homeRepo.getCardSharedByMe(request), cardSharedByMeResult) }
    }

    fun cardSharedWithMe() {
        val request = UserCardSharedItemListRequest(
            act = "usercardsharewithme",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            cardShareId = ""
        )
        // The reply goes into cardSharedByMeResult, the same holder used by cardSharedByMe, so an
        // observer of that field receives both lists and must track which call it made last.
        launch { postResult(homeRepo.getCardSharedWithMe(request), cardSharedByMeResult) }
    }

    /**
     * downloading is nullable and is passed through unchanged as isDownload. The user is not read.
     */
    fun getVendors(merchantId: String, downloading: Boolean?) {
        val vendorItemListRequest = VendorItemListRequest(
            act = "merchantvendor",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            merchantId = merchantId,
            isDownload = downloading
        )
        launch { postResult(homeRepo.getVendors(vendorItemListRequest), vendorsResult) }
    }

    /**
     * confirm is set to newPin, so the confirmation always matches. Any check that the user typed
     * the new PIN twice has to happen before this method is called.
     */
    fun changeCardPin(cardId: String, oldPin: String, newPin: String) {
        val loginRequest = CardPinChangePRQ(
            act = "usercardpin",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            cardRegId = cardId,
            oldPin = oldPin,
            newPin = newPin,
            confirm = newPin
        )
        launch { postResult(homeRepo.changeCardPin(loginRequest), changeCardPinResult) }
    }

    /**
     * Sends the invitation code together with the device id, login id and account id.
     * validateInvitationCode checks a code on its own and posts to a separate holder.
     */
    fun joinKaprotif(invitationCode: String) {
        val getMyKopraTifListPRQ = JoinRequest(
            act = "joinkopratif",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            deviceId = SessionStore.imei,
            userProfileId = user?.loginId ?: "",
            orgId = user?.accountId ?: "",
            code = invitationCode
        )

        launch { postResult(homeRepo.joinKopratif(getMyKopraTifListPRQ), joinKopratifResult) }
    }

    /**
     * limitType, amount and askPin are strings and are passed through without any parsing or
     * format check in this method.
     */
    fun changeCardSettings(cardId: String, limitType: String, amount: String, askPin: String) {
        val cardTransactionRequest = CardSettingRequest(
            act = "usercardsetting",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",

            cardRegId = cardId,
            limitType = limitType,
            limitAmount = amount,
            askPin = askPin

        )
        launch {
            postResult(
                homeRepo.changeCardSettings(cardTransactionRequest),
                changeCardSettingsResult
            )
        }
    }

    /**
     * LogoutPRQ is built with no arguments, so every field keeps its default value and no act,
     * credentials or user id is set here.
     */
    fun logoutWithClearTables() {
        launch {
            postResult(homeRepo.logout(LogoutPRQ()), logoutResult)

        }

    }

    /**
     * status is sent as given, with no check against allowed values. The reply goes to
     * changeCardStatusResult.
     */
    fun changeCardStatus(cardId: String, status: String) {
        val loginRequest = CardStatusChangePRQ(
            act = "userchardsstatus",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            cardRegId = cardId,
            status = status
        )
        launch { postResult(homeRepo.changeCardStatus(loginRequest), changeCardStatusResult) }
    }

    /**
     * The membership-card calls use their own channel id and secret and go through faqRepo instead
     * of homeRepo. The userAccountId field is filled from the user's accountId.
     */
    fun membershipCardRequest(qrCode: String, qrOrgId: String) {
        // qrCode is sent as the card registration number and qrOrgId as the organisation id, so
        // both are expected to come from the scanned code.
        val prq = MembershipCardPRQ(
            act = "cardrequest",
            apiKey = "MEMBERSHIP_CHANNEL_ID_PLACEHOLDER",
            apiPass = "MEMBERSHIP_CHANNEL_SECRET_PLACEHOLDER",
            cardRegNo = qrCode,
            orgId = qrOrgId,
            userAccountId = user?.accountId ?: "",
        )
        launch { postResult(faqRepo.membershipCardRequest(prq), membershipCardRequestResult) }
    }

    /**
     * Asks whether a merchant is already bookmarked. The reply goes to checkBookmarkResult,
     * separate from the add and remove results.
     */
    fun checkBookmark(merchantCode: String) {
        val loginRequest = BookmarkRequest(
            act = "checkbookmark",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            merchantCode = merchantCode,
        )
        launch { postResult(homeRepo.checkBookmark(loginRequest), checkBookmarkResult) }
    }

    fun removeCardShare(cardShareId: String) {
        val request = UserCardSharedItemListRequest(
            act = "usercardshareremove",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            cardShareId = cardShareId
        )
        launch { postResult(homeRepo.removeCardShare(request), removeCardShareResult) }
    }

    /**
     * This is the only call routed through appInfoRepo.handle. It does not read user, so it needs
     * no signed-in user.
     */
    fun checkMaintainanceInfo() {
        val prq = MaintenanceInfoRequest(
            act = "maintenance_check",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
        )
        launch { postResult(appInfoRepo.handle(prq), maintenanceResult) }
    }

    /**
     * The merchant code is passed by position, so this relies on the fifth BookmarkRequest parameter
     * being the merchant code.
     */
    fun removeFromBookmark(merchantCode: String) {
        val loginRequest = BookmarkRequest(
            act = "bookmarkremove",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            merchantCode
        )
        launch { postResult(homeRepo.removeBookmark(loginRequest), removeFromBookmarkResult) }

    }

    /**
     * Same request as membershipCardRequest but with a different act and repository method. The
     * reply goes to cardStatusResult.
     */
    fun checkMembershipCardStatus(qrCode: String, qrOrgId: String) {
        val prq = MembershipCardPRQ(
            act = "checkstatus",
            apiKey = "MEMBERSHIP_CHANNEL_ID_PLACEHOLDER",
            apiPass = "MEMBERSHIP_CHANNEL_SECRET_PLACEHOLDER",
            cardRegNo = qrCode,
            orgId = qrOrgId,
            userAccountId = user?.accountId ?: "",
        )
        launch { postResult(faqRepo.checkMembershipCardStatus(prq), cardStatusResult) }
    }

    /**
     * Sorts the transactions and groups them by transaction date; the first item of each
     * date group is flagged with isFirst.
     */
    fun groupByDate(list: List<CardTransaction>): List<CardTransaction> {

        // items is the flat output list. map collects transactions keyed by transactionDate.
        val items = ArrayList<CardTransaction>()
        val map = hashMapOf<String, ArrayList<CardTransaction>>()
        // Items are sorted with DatetimeDescComparator first, so isFirst marks the first item of
        // each date in that sorted order. sortedWith returns a new list holding the same objects,
        // so the isFirst flags are written onto the caller's transactions.
        list.sortedWith(DatetimeDescComparator()).forEach {

            DebugLog.logDebug("Date Added : ${it.transactionDate} > ${it.datetime}")
            // A null transactionDate is keyed as an empty string, so all undated transactions fall
            // into one group together.
            if (map.containsKey(it.transactionDate ?: "")) {
                it.isFirst = false
                map[it.transactionDate ?: ""]?.add(it)
            } else {
                //set as first item.
                it.isFirst = true
                // The first transaction seen for a date opens a new group and keeps isFirst true.
                // For example, with sorted dates A, B, A, the first A and the B are flagged, and
                // the second A joins A's group with isFirst false.
                map[it.transactionDate ?: ""] = arrayListOf(it)
                DebugLog.logDebug("Date Added :  >>>>>>>>>>>>>>>> ")

            }
        }
        // A HashMap keeps no key order, so the dates are copied out and sorted with
        // DateStringComparator to fix the order of the groups.
        val f = map.keys.toList()
        f.sortedWith(DateStringComparator()).forEach {
            // Groups are appended whole in the sorted key order. With the example above, the
            // result is A, A, B if DateStringComparator puts A first, with the flags true, false,
            // true.
            items.addAll(map[it] ?: listOf())
        }

        // The output has the same number of items as the input, and an empty input returns an
        // empty list.
        return items

    }

    /**
     * The URL is fetched through faqRepo.fetchString and the resulting string is posted to
     * downloadFileResult. No request object or credentials are built.
     */
    fun downloadFile(url: String) {
        launch { postResult(faqRepo.fetchString(url), downloadFileResult) }
    }

    /**
     * Sends only the code, with no user data, so it can be called before the user has joined
     * anything.
     */
    fun validateInvitationCode(invitationCode: String) {
        val request = ValidateInvitationCodeRequest(
            act = "checkcode",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            code = invitationCode
        )
        launch { postResult(homeRepo.validateInvitationCode(request), invitationCodeResult) }
    }

    fun shareText(content : String) {
        // The content is shared as a QR code, posted to downloadedBitmapResult.
        generateQr(content)
    }

    /**
     * Checks a scanned QR for the given merchant on behalf of the user. The reply is delivered as
     * an AntiTheftSticker to verifyQrResult.
     */
    fun verifyQR(qrCode: String, merchantId : String) {
        val validateQrPRQ = VerifyQrPRQ(
            act = "cardvarify",
            apiKey = "CHANNEL_ID_PLACEHOLDER",
            apiPass = "CHANNEL_SECRET_PLACEHOLDER",
            userProfileId = user?.loginId ?: "",
            merchantId = merchantId,
            qr = qrCode
        )
        launch { postResult(homeRepo.verifyQr(validateQrPRQ), verifyQrResult) }
    }
}
