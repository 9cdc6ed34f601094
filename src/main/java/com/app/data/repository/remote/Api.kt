package com.app.data.repository.remote

/**
 * Builds both Retrofit services once per instance; getInstance() returns one shared Api.
 */
class Api {

   val apiInterface: ApiInterface =  RetrofitService.createService(com.app.data.repository.remote.ApiInterface::class.java, serverUrl("https://geoportal.mp.gov.in/asset_mapping_api/Service1.svc/"))

    /**
     * The street service has its own base URL, so it needs a separate interface instance.
     */
    private val apiStreetInterface: StreetApiInterface =  RetrofitService.createService(com.app.data.repository.remote.StreetApiInterface::class.java, serverUrl("https://geoportal.mp.gov.in/uaddmobileservice/Service1.svc/"))

    val streetApiInterface: StreetApiInterface
        get() = apiStreetInterface


    companion object {
        private var _api : Api?  = null

        /**
         * The setting assetmapping.server (a system property such as http://localhost:8080) puts
         * another server in place of the government host for both services.
         */
        private fun serverUrl(url: String): String =
            System.getProperty("assetmapping.server")?.let { url.replace("https://geoportal.mp.gov.in", it) } ?: url

        fun getInstance() : Api {
            if(_api == null)
                _api = Api()
            return _api!!
        }
    }
}
