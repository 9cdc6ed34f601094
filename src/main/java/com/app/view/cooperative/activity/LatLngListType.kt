/*
 * Gson type token keeping the erased ArrayList<LatLng> type.
 */
package com.app.view.cooperative.activity

import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class LatLngListType : TypeToken<ArrayList<LatLng>>()
