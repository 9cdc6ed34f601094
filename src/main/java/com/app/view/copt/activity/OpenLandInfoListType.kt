/*
 * Supplies Gson with the runtime type ArrayList<CoptOpenLandInfo>, which erasure would otherwise
 * lose.
 */
package com.app.view.copt.activity

import com.app.data.repository.local.db.entity.CoptOpenLandInfo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OpenLandInfoListType : TypeToken<ArrayList<CoptOpenLandInfo>>()
