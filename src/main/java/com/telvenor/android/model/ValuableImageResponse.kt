/*
 * Adds one required telephone string to BaseResponse; Gson reads it under its own field name.
 */
package com.telvenor.android.model

data class ValuableImageResponse(val telephone: String): BaseResponse(){}
