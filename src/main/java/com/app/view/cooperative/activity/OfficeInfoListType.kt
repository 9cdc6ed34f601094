/*
 * Gson type token keeping the erased ArrayList<CoorperativeOfficeInfo> type for reading JSON
 * arrays.
 */
package com.app.view.cooperative.activity

import com.app.data.repository.local.db.entity.CoorperativeOfficeInfo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OfficeInfoListType : TypeToken<ArrayList<CoorperativeOfficeInfo>>()
