/*
 * Response model adding one required telephone string to BaseResponse.
 */
package com.telvenor.android.model

data class AddValuableRS(
  var telephone : String
) : BaseResponse() {
}
