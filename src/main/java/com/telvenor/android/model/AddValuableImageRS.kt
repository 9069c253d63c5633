package com.telvenor.android.model

data class AddValuableImageRS(val telephone: String): BaseResponse(){}
