/*
 * Subclassing TypeToken keeps ArrayList<CoptGodownInfo> available to Gson for parsing JSON arrays.
 */
package com.app.view.copt.activity

import com.app.data.repository.local.db.entity.CoptGodownInfo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class GodownInfoListType : TypeToken<ArrayList<CoptGodownInfo>>()
