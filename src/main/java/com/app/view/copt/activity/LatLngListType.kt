/*
 * Lets Gson read or write ArrayList<LatLng> with its element type kept.
 */
package com.app.view.copt.activity

import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class LatLngListType : TypeToken<ArrayList<LatLng>>()
