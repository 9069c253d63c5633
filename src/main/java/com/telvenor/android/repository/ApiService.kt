/*
 * Declares the suspend calls the app makes for cards, loans, deposit alerts, bookmarks, vendors,
 * valuables, merchants and lookup lists. Each takes one request model and returns an Either
 * holding either a MyException or a nullable response model. Several calls share a request type,
 * so one built request object can feed related calls. Multi-step flows, such as loan application
 * and deposit alerts, are split into separate methods, and the interface leaves the order of those
 * calls to the caller.
 */
package com.telvenor.android.repository

import android.content.Context
import com.telvenor.android.data.Either
import com.telvenor.android.model.AddBusinessRequest
import com.telvenor.android.model.AddBusinessResponse
import com.telvenor.android.model.AddDepositAlertRequest
import com.telvenor.android.model.AddDepositAlertStep2RS
import com.telvenor.android.model.AddDepositAlertStep3RS
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.model.AddValuableRS
import com.telvenor.android.model.AddValuableValidateQrPRQ
import com.telvenor.android.model.AddValuableValidateRS
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.model.ApiCredentials
import com.telvenor.android.model.ApplyLoanPRQ
import com.telvenor.android.model.ApplyLoanStepRS
import com.telvenor.android.model.ApplyLoanStepRSFinal
import com.telvenor.android.model.ActivateCardPRQ
import com.telvenor.android.model.ActivateCardRS
import com.telvenor.android.model.AppliedLoanItemListRequest
import com.telvenor.android.model.AppliedLoanItemListRS
import com.telvenor.android.model.BankInfoLodgementList
import com.telvenor.android.model.BankListPRQ
import com.telvenor.android.model.BankListRS
import com.telvenor.android.model.BookmarkActionResponse
import com.telvenor.android.model.BookmarkItemListRS
import com.telvenor.android.model.CardPinChangePRQ
import com.telvenor.android.model.CardPinChangeResponse
import com.telvenor.android.model.CardSettingRequest
import com.telvenor.android.model.CardSettingRS
import com.telvenor.android.model.CardStatusChangePRQ
import com.telvenor.android.model.CardStatusChangeRS
import com.telvenor.android.model.CardTransactionListResponse
import com.telvenor.android.model.CardTransactionRequest
import com.telvenor.android.model.CategoryListRS
import com.telvenor.android.model.CollectionStatementListRequest
import com.telvenor.android.model.CollectionStatementResponse
import com.telvenor.android.model.CollectionTrackingPaymentLogListPRQ
import com.telvenor.android.model.CollectionTrackingPaymentLogListRS
import com.telvenor.android.model.CountryItemListPRQ
import com.telvenor.android.model.CountryItemListRS
import com.telvenor.android.model.DepositAlertDetailRequest
import com.telvenor.android.model.DepositAlertListResponse
import com.telvenor.android.model.DepositAlertRequest
import com.telvenor.android.model.JoinRequest
import com.telvenor.android.model.JoinResponse
import com.telvenor.android.model.KopratifBankInfoLodgementRequest
import com.telvenor.android.model.LoanApproveOrRejectRequest
import com.telvenor.android.model.LoanApproveOrRejectRS
import com.telvenor.android.model.LoanItemForGuarantorListPRQ
import com.telvenor.android.model.LoanItemForGuarantorListRS
import com.telvenor.android.model.LoansStatementListPRQ
import com.telvenor.android.model.LoansStatementListRS
import com.telvenor.android.model.LoansTrackingPaymentLogListRS
import com.telvenor.android.model.LoansTrackingPaymentLogRequest
import com.telvenor.android.model.LegalNoticePRQ
import com.telvenor.android.model.LegalNoticeRS
import com.telvenor.android.model.LogoutPRQ
import com.telvenor.android.model.LogoutRS
import com.telvenor.android.model.BookmarkRequest
import com.telvenor.android.model.ManufacturerListRequest
import com.telvenor.android.model.ManufacturerListResponse
import com.telvenor.android.model.MerchantInfoPRQ
import com.telvenor.android.model.MerchantInfoRS
import com.telvenor.android.model.ModelListPRQ
import com.telvenor.android.model.ModelListResponse
import com.telvenor.android.model.MyKopratifListPRQ
import com.telvenor.android.model.MyKopratifListRS
import com.telvenor.android.model.RecordListResponse
import com.telvenor.android.model.SavingAccountListRequest
import com.telvenor.android.model.SavingAccountListResponse
import com.telvenor.android.model.SavingsStatementListPRQ
import com.telvenor.android.model.SavingsStatementResponse
import com.telvenor.android.model.SubCategoryListRequest
import com.telvenor.android.model.SubCategoryListResponse
import com.telvenor.android.model.StateItemListPRQ
import com.telvenor.android.model.StateItemListResponse
import com.telvenor.android.model.ShareCardPRQ
import com.telvenor.android.model.ShareCardResponse
import com.telvenor.android.model.ShareCardVerifyRS
import com.telvenor.android.model.TrackingPaymentLogListRequest
import com.telvenor.android.model.TrackingPaymentLogListRS
import com.telvenor.android.model.UploadLoanDocumentPRQ
import com.telvenor.android.model.UploadLoanDocumentResponse
import com.telvenor.android.model.UserCardItemListPRQ
import com.telvenor.android.model.UserCardItemListResponse
import com.telvenor.android.model.UserCardShareRemoveResponse
import com.telvenor.android.model.UserCardSharedItemListRequest
import com.telvenor.android.model.UserCardSharedItemListRS
import com.telvenor.android.model.UsersMerchantItemListRS
import com.telvenor.android.model.UsersMerchantItemListRequest
import com.telvenor.android.model.VendorCategoryItemPRQ
import com.telvenor.android.model.VendorItem
import com.telvenor.android.model.VendorItemListRequest
import com.telvenor.android.model.VendorItemListResponse
import com.telvenor.android.model.VendorProductItemListPRQ
import com.telvenor.android.model.VendorProductItemListRS
import com.telvenor.android.model.VerifyQrPRQ
import com.telvenor.android.model.ValidateInvitationCodeRequest
import com.telvenor.android.model.ValidateInvitationCodeRS
import com.telvenor.android.domain.exceptions.MyException

/**
 * Every success type here is nullable, so a caller must treat a success holding null separately
 * from a MyException failure before reading any response field.
 */
interface ApiService {


    /**
     * Shares CardTransactionRequest and CardTransactionListResponse with
     * getCardStatementSharedWithMe, so the same response handling serves both statement calls.
     */
    suspend fun getCardStatement(
        cardTransactionRequest: CardTransactionRequest
    ): Either<MyException, CardTransactionListResponse?>

    /**
     * Has the same request and response types as LocalStore.legalNotice; which of the two a caller
     * uses is decided outside these interfaces.
     */
    suspend fun legalNotice(
        legalNoticePRQ: LegalNoticePRQ
    ): Either<MyException, LegalNoticeRS?>

    suspend fun addBusiness(
        addBusinessRequest: AddBusinessRequest
    ): Either<MyException, AddBusinessResponse?>

    /**
     * The only method in this interface that takes an Android Context alongside its request; it
     * exchanges an AddValuableRequest for AddValuableRS.
     */
    suspend fun initialize(
        appContext: Context,
        addValuables: AddValuableRequest
    ): Either<MyException, AddValuableRS?>

    /**
     * Regular loan flow: steps 1, 2 and 3 all take ApplyLoanPRQ, so one request object can be
     * reused across them. Steps 1 and 2 return ApplyLoanStepRS, and step 3 returns
     * ApplyLoanStepRSFinal. Nothing in these signatures forces the steps to be called in order.
     */
    suspend fun applyLoanStep1(
        setUserRequest: ApplyLoanPRQ
    ): Either<MyException, ApplyLoanStepRS?>

    suspend fun validateInvitationCode(
        validateCodeRequest: ValidateInvitationCodeRequest
    ): Either<MyException, ValidateInvitationCodeRS?>

    /**
     * Child lookup paired with fetchCategories, which yields the parent CategoryListRS.
     */
    suspend fun fetchSubCategories(
        subCategoryListRequest: SubCategoryListRequest
    ): Either<MyException, SubCategoryListResponse?>

    /**
     * The bookmark calls all take a BookmarkRequest as their request body.
     */
    suspend fun removeBookmark(
        bookmarkItemListRequest: BookmarkRequest
    ): Either<MyException, BookmarkActionResponse?>

    /**
     * Returns the same BookmarkActionResponse as removeBookmark and checkBookmark, so one handler
     * can read the outcome of adding, removing or checking a bookmark.
     */
    suspend fun addBookmark(
        bookmarkItemListRequest: BookmarkRequest
    ): Either<MyException, BookmarkActionResponse?>

    /**
     * The only bookmark call whose success type is a list model, BookmarkItemListRS.
     */
    suspend fun getBookmarks(
        bookmarkItemListRequest: BookmarkRequest
    ): Either<MyException, BookmarkItemListRS?>

    /**
     * Answers through BookmarkActionResponse rather than a boolean, so the bookmark state has to
     * be read from fields of that response.
     */
    suspend fun checkBookmark(
        bookmarkItemRequest: BookmarkRequest
    ): Either<MyException, BookmarkActionResponse?>

    /**
     * State lookup; fetchCountries is the matching country lookup with its own request and
     * response types.
     */
    suspend fun fetchStates(
        body: StateItemListPRQ
    ): Either<MyException, StateItemListResponse?>

    /**
     * The success type is a single VendorItem, not a list response, even though the request is a
     * category request.
     */
    suspend fun getVendorProductCategoryList(
        getVendorItemRequest: VendorCategoryItemPRQ
    ): Either<MyException, VendorItem?>

    /**
     * Takes ApiCredentials directly instead of a dedicated request model, so the credentials are
     * its only input.
     */
    suspend fun fetchCategories(
        apiCredentials: ApiCredentials
    ): Either<MyException, CategoryListRS?>


    /**
     * Deposit alert flow: steps 1, 2 and 3 all take AddDepositAlertRequest. They return
     * RecordListResponse, AddDepositAlertStep2RS and AddDepositAlertStep3RS in turn, so each
     * step's result must be read with its own type.
     */
    suspend fun addDepositAlertStep1(
        recordAddDepositAlertRequest: AddDepositAlertRequest
    ): Either<MyException, RecordListResponse?>


    suspend fun getUserCardItems(
        getUserCardItemRequest: UserCardItemListPRQ
    ): Either<MyException, UserCardItemListResponse?>

    /**
     * Shares DepositAlertListResponse with getDepositAlertDetail, so the detail call yields the
     * same list-shaped type rather than a single alert model.
     */
    suspend fun getDepositAlerts(
        depositAlertRequest: DepositAlertRequest
    ): Either<MyException, DepositAlertListResponse?>

    /**
     * Returns MyKopratifListRS; getMyKopratifBankInfo and joinKopratif each take their own request
     * types.
     */
    suspend fun getMyKopratifList(
        getMyKopratifRequest: MyKopratifListPRQ
    ): Either<MyException, MyKopratifListRS?>


    /**
     * How the document is carried is fixed by the UploadLoanDocumentPRQ model, not by this
     * signature.
     */
    suspend fun uploadLoanDocument(
            uploadLoanDocPRQ: UploadLoanDocumentPRQ): Either<MyException, UploadLoanDocumentResponse?>


    /**
     * Second step of the deposit alert flow; it shares its request type with steps 1 and 3.
     */
    suspend fun addDepositAlertStep2(
        recordAddDepositAlertRequest: AddDepositAlertRequest
    ): Either<MyException, AddDepositAlertStep2RS?>

    /**
     * Collection statements; getCollectionTrackingPaymentLog is the related payment-log call with
     * its own request type.
     */
    suspend fun getCollectionStatement(
            collectionStatementRequest: CollectionStatementListRequest
    ): Either<MyException, CollectionStatementResponse?>

    /**
     * A null success still needs a check before any field of CardPinChangeResponse is read.
     */
    suspend fun changeCardPin(
        cardPinChangePRQ: CardPinChangePRQ
    ): Either<MyException, CardPinChangeResponse?>

    suspend fun getAppliedLoanItemList(
        body: AppliedLoanItemListRequest
    ): Either<MyException, AppliedLoanItemListRS?>

    /**
     * Loan statements; getLoansTrackingPaymentLog returns the loan payment log through a separate
     * request type.
     */
    suspend fun getLoansStatementList(
        loansStatementRS: LoansStatementListPRQ
    ): Either<MyException, LoansStatementListRS?>

    /**
     * getCardSharedByMe has this identical signature, so only the method chosen distinguishes
     * cards shared with the user from cards the user shared. removeCardShare also takes this
     * request type.
     */
    suspend fun getCardSharedWithMe(
        body: UserCardSharedItemListRequest
    ): Either<MyException, UserCardSharedItemListRS?>

    /**
     * Savings statements; fetchSavingsTrackingPaymentLog and getSavingAccountList cover related
     * savings data with their own types.
     */
    suspend fun fetchSavingsStatement(
        reqBody: SavingsStatementListPRQ
    ): Either<MyException, SavingsStatementResponse?>


    /**
     * Same request and response types as applyLoanStep1, so the two steps can't be told apart by
     * type alone.
     */
    suspend fun applyLoanStep2(
        applyLoanPRQ: ApplyLoanPRQ
    ): Either<MyException, ApplyLoanStepRS?>

    /**
     * shareCard and shareCardVerify both take ShareCardPRQ, so one request object can serve the
     * share and its verification.
     */
    suspend fun shareCard(
        cardTransactionRequest: ShareCardPRQ
    ): Either<MyException, ShareCardResponse?>


    /**
     * The only one of the three regular loan steps that returns ApplyLoanStepRSFinal.
     */
    suspend fun applyLoanStep3(
        applyLoanPRQ: ApplyLoanPRQ
    ): Either<MyException, ApplyLoanStepRSFinal?>

    /**
     * Same signature shape as LocalStore.logout, with LogoutPRQ in and LogoutRS out.
     */
    suspend fun logout(
        logoutRQ: LogoutPRQ
    ): Either<MyException, LogoutRS?>

    suspend fun getCardStatementSharedWithMe(
        cardTransactionRequest: CardTransactionRequest
    ): Either<MyException, CardTransactionListResponse?>

    suspend fun activateCard(
        activateCardRQ: ActivateCardPRQ
    ): Either<MyException, ActivateCardRS?>

    /**
     * Takes the same request type as the shared-card listings but returns its own
     * UserCardShareRemoveResponse.
     */
    suspend fun removeCardShare(
        userCardShareRemovalRequest: UserCardSharedItemListRequest
    ): Either<MyException, UserCardShareRemoveResponse?>

    /**
     * changeCardStatus, changeCardSettings and changeCardPin each change a card through a distinct
     * request type.
     */
    suspend fun changeCardStatus(
        setUserRequest: CardStatusChangePRQ
    ): Either<MyException, CardStatusChangeRS?>

    suspend fun shareCardVerify(request: ShareCardPRQ): Either<MyException, ShareCardVerifyRS?>


    /**
     * Single merchant lookup; getUsersMerchantList is the separate list call.
     */
    suspend fun searchMerchant(
        merchantInfoRS: MerchantInfoPRQ
    ): Either<MyException, MerchantInfoRS?>

    suspend fun getLoanItemForGuarantorList(
        loanItemForGuarantorListRquest: LoanItemForGuarantorListPRQ
    ): Either<MyException, LoanItemForGuarantorListRS?>

    /**
     * One of three payment-log calls (savings, collection and loans), each with its own request
     * and response types, so their results can't share one handler.
     */
    suspend fun fetchSavingsTrackingPaymentLog(
        setUserRequest: TrackingPaymentLogListRequest
    ): Either<MyException, TrackingPaymentLogListRS?>

    suspend fun getCollectionTrackingPaymentLog(
            setUserRequest: CollectionTrackingPaymentLogListPRQ
    ): Either<MyException, CollectionTrackingPaymentLogListRS?>


    /**
     * A single call covers both approving and rejecting, so the decision has to travel inside
     * LoanApproveOrRejectRequest.
     */
    suspend fun approveOrRejectLoan(
        depositAlertRequest: LoanApproveOrRejectRequest
    ): Either<MyException, LoanApproveOrRejectRS?>

    suspend fun getLoansTrackingPaymentLog(
            reqBody: LoansTrackingPaymentLogRequest
    ): Either<MyException, LoansTrackingPaymentLogListRS?>

    suspend fun getDepositAlertDetail(
        depositDetailAlertRequest: DepositAlertDetailRequest
    ): Either<MyException, DepositAlertListResponse?>


    suspend fun fetchCountries(
        body: CountryItemListPRQ
    ): Either<MyException, CountryItemListRS?>

    suspend fun getUsersMerchantList(
        body: UsersMerchantItemListRequest
    ): Either<MyException, UsersMerchantItemListRS?>

    suspend fun getVendors(
        getVendorItemRequest: VendorItemListRequest
    ): Either<MyException, VendorItemListResponse?>

    /**
     * Its success type is BankInfoLodgementList directly, not a wrapper response.
     */
    suspend fun getMyKopratifBankInfo(request: KopratifBankInfoLodgementRequest): Either<MyException, BankInfoLodgementList?>

    suspend fun getVendorProductList(
        vendorProductItemListPRQ: VendorProductItemListPRQ
    ): Either<MyException, VendorProductItemListRS?>

    /**
     * QR check used with the add-valuable calls; verifyQr is a separate QR call that yields
     * AntiTheftSticker.
     */
    suspend fun addValuableValidateQr(
        validateAddValuableQr: AddValuableValidateQrPRQ
    ): Either<MyException, AddValuableValidateRS?>

    /**
     * Final step of the deposit alert flow, returning AddDepositAlertStep3RS.
     */
    suspend fun addDepositAlertStep3(
        recordAddDepositAlertRequest: AddDepositAlertRequest
    ): Either<MyException, AddDepositAlertStep3RS?>

    /**
     * The manual loan flow has two steps: step 1 returns ApplyLoanStepRS and step 2 returns
     * ApplyLoanStepRSFinal. Step 2 therefore yields the same final type as applyLoanStep3.
     */
    suspend fun applyManualLoanStep2(
        applyLoanPRQ: ApplyLoanPRQ
    ): Either<MyException, ApplyLoanStepRSFinal?>

    suspend fun verifyQr(
        verifyQRRequest: VerifyQrPRQ
    ): Either<MyException, AntiTheftSticker?>

    suspend fun getBankList(bankListPRQ: BankListPRQ): Either<MyException, BankListRS?>

    /**
     * Manufacturer list; models are fetched separately through fetchModels with ModelListPRQ.
     */
    suspend fun fetchManufacturers(
        getManufacturerRequest: ManufacturerListRequest
    ): Either<MyException, ManufacturerListResponse?>

    /**
     * The success value is JoinResponse, which extends BaseResponse.
     */
    suspend fun joinKopratif(
        joinRequest: JoinRequest
    ): Either<MyException, JoinResponse?>

    suspend fun fetchModels(
        manufacturerListRequest: ModelListPRQ
    ): Either<MyException, ModelListResponse?>

    suspend fun getCardSharedByMe(
        getSharedUserCardItemsRequest: UserCardSharedItemListRequest
    ): Either<MyException, UserCardSharedItemListRS?>

    /**
     * Takes the same ApplyLoanPRQ as the regular loan flow, so the request model serves both
     * flows.
     */
    suspend fun applyManualLoanStep1(
        setUserRequest: ApplyLoanPRQ
    ): Either<MyException, ApplyLoanStepRS?>


    suspend fun changeCardSettings(
        cardSettingRequest: CardSettingRequest
    ): Either<MyException, CardSettingRS?>

    suspend fun getSavingAccountList(
        reqBody: SavingAccountListRequest
    ): Either<MyException, SavingAccountListResponse?>

}
