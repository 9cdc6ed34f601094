/*
 * Gson type token keeping the erased ArrayList<CoorperativeShopPDSInfo> type for reading JSON
 * arrays.
 */
package com.app.view.cooperative.activity

import com.app.data.repository.local.db.entity.CoorperativeShopPDSInfo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ShopPdsInfoListType : TypeToken<ArrayList<CoorperativeShopPDSInfo>>()
