package com.app.view.ayush.adapter

import com.app.view.gissurvey.adapter.GISAssetListAdapter

/** The photo grid of a history row: one class, kept in GISAssetListAdapter. */
typealias ImageAdapter = GISAssetListAdapter.ImageAdapter
