/*
 * Request body carrying the auth key with old and new passwords; all three are required.
 */
package com.telvenor.android.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordPRQ(

  @SerializedName("auth_key") var authKey: String,
  @SerializedName("old_password") var oldPassword: String,
  @SerializedName("new_password") var newPassword: String
)
