/*
 * Gson-mapped data holder for one status record; each property binds to its snake_case JSON key
 * through SerializedName, and nextLevelName is the only nullable field.
 */
package com.veldedor.service.settings.entity

import com.veldedor.service.gateway.profile.entity.ApiStatusName
import com.google.gson.annotations.SerializedName

data class ApiStatus(
  @SerializedName("id")
  val id: Int,
  @SerializedName("name")
  val name: ApiStatusName,
  @SerializedName("bonus_start_range")
  val bonusStartRange: Int,
  @SerializedName("bonus_end_range")
  val bonusEndRange: Int,
  @SerializedName("next_level_name")
  val nextLevelName: ApiStatusName?
)
