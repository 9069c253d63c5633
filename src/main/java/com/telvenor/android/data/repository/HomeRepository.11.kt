/*
 * Sends a valuable item to the remote service in two phases. The first phase posts a multipart
 * form with the item's details and an optional invoice image. The second phase uploads each image
 * and then makes a confirm call. A local intent is broadcast after each phase so listeners in the
 * same process can follow progress. Both phases share the request's property id, and each phase
 * has its own try block, so a failure in the first phase returns before any image is sent. A
 * separate loan call passes request fields straight to the banking API.
 */
package com.telvenor.android.data.repository

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.telvenor.android.data.BaseRepository
import com.telvenor.android.data.Either
import com.telvenor.android.repository.ApiService
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.model.AddValuableRS
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.model.ApplyLoanPRQ
import com.telvenor.android.model.ApplyLoanStepRS
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.api.BankingApi
import com.telvenor.android.api.TelvenorApi
import com.telvenor.android.presentation.utility.DebugLog
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Item calls go through remoteApi and loan calls through loanApi.
 */
class HomeRepository(private val remoteApi: TelvenorApi, private val loanApi: BankingApi, private val database: AppDao) : BaseRepository(), ApiService {

    /**
     * On success this returns a new empty AddValuableRS; the server responses are only logged and
     * never parsed into the result.
     */
    override suspend fun addValuableStep2(context: Context, request: AddValuableRequest): Either<MyException, AddValuableRS> {
        // One media type is reused for every text part of both phases.
        val MEDIA_TYPE_TEXT = MediaType.parse("multipart/form-data")

        try{
            val actBody = RequestBody.create(MEDIA_TYPE_TEXT, "step2")
            val api_keyBody = RequestBody.create(MEDIA_TYPE_TEXT, "YOUR_API_KEY")
            val api_passBody = RequestBody.create(MEDIA_TYPE_TEXT, "YOUR_API_PASS")
            // Null request values become empty strings, so each of these parts is still built and
            // sent.
            val propIdBody = RequestBody.create(MEDIA_TYPE_TEXT, request.propId ?: "")
            val categoryB = RequestBody.create(MEDIA_TYPE_TEXT, request.category?.catId ?: "")
            val subcategoryB = RequestBody.create(MEDIA_TYPE_TEXT, request.subCategory?.subcatId ?: "")
            val subcategoryBrandB = RequestBody.create(MEDIA_TYPE_TEXT, request.subCategory?.brandId ?: "")
            val manufacturerB = RequestBody.create(MEDIA_TYPE_TEXT, request.manufacturer?.bcatId ?: "") //-- Manufacturer
            // Free-text manufacturer is built only when the chosen manufacturer id is an empty
            // string; a null manufacturer or null id gives null here, as does any non-empty id.
            val bcatOtherRB: RequestBody? = if (request.manufacturer?.bcatId?.isEmpty() == true) { RequestBody.create(MEDIA_TYPE_TEXT, request.bcatOther ?: "") }else{ null }
            val modelB = RequestBody.create(MEDIA_TYPE_TEXT, request.model?.modelId ?: "")//-- Model
            // Same rule as the manufacturer: free-text model only when the model id is an empty
            // string.
            val bmodelOtherRB: RequestBody? = if (request.model?.modelId?.isEmpty() == true) { RequestBody.create(MEDIA_TYPE_TEXT, request.bmodelOther ?: "") } else { null }
            val serialB = RequestBody.create(MEDIA_TYPE_TEXT, request.custItemSerialNumber ?: "") //-- Serial Number Available : YES or not
            // The serial value is included only when the flag equals "YES" exactly, so "yes" or
            // null leaves it out.
            val custItemSerialNumberVal: RequestBody? = if(request.custItemSerialNumber == "YES"){ RequestBody.create(MEDIA_TYPE_TEXT, request.custItemSerialNumberVal ?: "") }else{ null }
            // The tag part is built only for a non-null, non-empty registration value.
            val itemTagVal: RequestBody? =  if(request.custItemRegNumberValue != null && request.custItemRegNumberValue!!.isNotEmpty()){ RequestBody.create(MEDIA_TYPE_TEXT, request.custItemRegNumberValue ?: "") }else{ null }
            val invoice = RequestBody.create(MEDIA_TYPE_TEXT, request.custItemInvoice ?: "") //-- Invoice / Recipt Availability : YES or not
            var custItemInvoiceFile: MultipartBody.Part? = null //-- If Invoice Recipt Is YES Image of Invoice / Recipt

            // The invoice file is attached only for a "YES" flag; a null path becomes an empty
            // path before the file body is built.
            if(request.custItemInvoice == "YES"){
                val file = File(request.custItemInvoiceFile ?: "")
                val prop_file = RequestBody.create(MediaType.parse("image/*"), file)
                custItemInvoiceFile =
                    MultipartBody.Part.createFormData("cust_item_invoice_file", file.name, prop_file)
            }

            val requrl = remoteApi.addValuableStep2(actBody, api_keyBody, api_passBody, propIdBody, categoryB, subcategoryB, subcategoryBrandB, manufacturerB, bcatOtherRB, modelB, bmodelOtherRB, serialB, custItemSerialNumberVal, itemTagVal, invoice, custItemInvoiceFile)
            DebugLog.logDebug("Basic Info upload : " + Gson().toJson(requrl))

            // The "image" extra tells listeners the details step finished and image upload comes
            // next.
            val restartIntent = Intent("intent.action.improtant_msg")
            restartIntent.putExtra("data", "image")
            LocalBroadcastManager.getInstance(context).sendBroadcast(restartIntent)
        }catch (e: Exception) {
            e.printStackTrace()
            // Returning here ends the method before any image upload, broadcast or confirmation.
            return either { throw e }
        }

        // Upload each image, then confirm the property
        try{
            // Images are sent one request at a time. A null list skips the loop but still
            // broadcasts and confirms. A failure partway leaves earlier images uploaded and skips
            // the confirmation.
            request.images?.forEach {
                val actBody = RequestBody.create(MEDIA_TYPE_TEXT, "step3")
                val api_keyBody = RequestBody.create(MEDIA_TYPE_TEXT, "YOUR_API_KEY")
                val api_passBody = RequestBody.create(MEDIA_TYPE_TEXT, "YOUR_API_PASS")
                val propIdBody = RequestBody.create(MEDIA_TYPE_TEXT, request.propId ?: "")

                val file = File(it ?: "")
                val prop_file = RequestBody.create(MediaType.parse("image/*"), file)
                val imageFileBody =  MultipartBody.Part.createFormData("prop_file", file.name, prop_file)

                val requrl = remoteApi.uploadPropImage(actBody, api_keyBody, api_passBody, propIdBody, imageFileBody)
                DebugLog.logDebug("Image upload : " + Gson().toJson(requrl))
            }

            val restartIntent = Intent("intent.action.improtant_msg")
            restartIntent.putExtra("data", "invoice")
            LocalBroadcastManager.getInstance(context).sendBroadcast(restartIntent)

            // Confirmation runs only after every image call has returned, and propId is passed as
            // is, even when null.
            val requrl2 = remoteApi.confirmProperty("confirm", "YOUR_API_KEY", "YOUR_API_PASS", request.propId)
            DebugLog.logDebug("Confirm Info upload : " + Gson().toJson(requrl2))
            return either { AddValuableRS() }
        }catch (e: Exception) {
            e.printStackTrace()
            return either { throw e }
        }
    }

    /**
     * act, apiKey and apiPass are passed unchanged, while each nullable field defaults to an empty
     * string.
     */
    override suspend fun applyManualLoanStep1(request: ApplyLoanPRQ) : Either<MyException, ApplyLoanStepRS> = either {
        loanApi.submitLoanMStep1(request.act, request.apiKey, request.apiPass, request.imei ?: "", request.loginId ?: "", request.code ?: "", request.amount ?: "", request.frequency ?: "", request.organisationId ?: "")
    }

}
