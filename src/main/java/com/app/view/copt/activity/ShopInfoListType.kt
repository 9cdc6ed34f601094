package com.app.view.copt.activity

import com.app.data.repository.local.db.entity.CoptShopInfo
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Subclass captures the generic list type so Gson can rebuild ArrayList<CoptShopInfo> despite
 * erasure.
 */
class ShopInfoListType : TypeToken<ArrayList<CoptShopInfo>>()
