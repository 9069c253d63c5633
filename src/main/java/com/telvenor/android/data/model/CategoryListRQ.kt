package com.telvenor.android.data.model

/** The category list request under the name the selection screen builds it by. */
typealias CategoryListRQ = com.telvenor.android.model.ApiCredentials
