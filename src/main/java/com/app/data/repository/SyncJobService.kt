/*
 * Uploads locally cached survey records to the server in a background job and deletes the local
 * copies once the server accepts them. enqueueWork schedules the job only when a network is
 * available and IS_RUNNING is clear. onCreate fills repository and surveyDataSource before
 * onHandleWork runs. onHandleWork launches one coroutine that works through three queues in order:
 * ordinary surveys, CSCMP online surveys, then street survey records. It reports progress and
 * failures as IntentServiceResult events on EventBus.
 */
package com.app.data.repository

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.Toast

import androidx.core.app.JobIntentService

import com.app.data.model.IntentServiceResult
import com.app.data.repository.local.db.entity.StreetSurveyInfo
import com.app.extension.hasNetworkAvailable
import com.app.view.survey.SurveyDataSource
import com.ralrobex.assetmonitoring.R

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class SyncJobService : JobIntentService() {

    lateinit var repository: Repository
    lateinit var surveyDataSource: SurveyDataSource

    companion object {
        @JvmStatic
        var IS_RUNNING = false
        private const val JOB_ID = 2

        fun enqueueWork(context: Context) {
            if (context.hasNetworkAvailable() && !IS_RUNNING)
                JobIntentService.enqueueWork(
                    context,
                    SyncJobService::class.java,
                    JOB_ID,
                    Intent(context, SyncJobService::class.java)
                )
        }
    }

    /**
     * Catches anything the upload coroutine throws, clears the running flag and posts the message.
     * If the exception has no message, the !! throws, the empty catch drops it, and no event is
     * posted.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        IS_RUNNING = false
        println("CoroutineExceptionHandler got $exception")
        try {
            EventBus.getDefault()
                .post(
                    IntentServiceResult(
                        -1, exception.message!!
                    )
                )
        } catch (ignore: Exception) {
        }
    }

    override fun onHandleWork(intent: Intent) {
        IS_RUNNING = true
        GlobalScope.launch(coroutineExceptionHandler) {
            // Stays true only if every survey in the list was accepted. A single rejection
            // switches the final message to upload_failed.
            var isFileUploadedToServer = true
            val surveyList = repository.localStorage.appDB.surveyDao.getAllList()
            if (surveyList.isNotEmpty()) {
                for (surveyInfo in surveyList) {
                    val response =
                        async { surveyDataSource._submitSurveyOnServer(surveyInfo) }.await()
                    if (response.isSuccess && response.data != null) {
                        val surveyCode = response.data
                        try {
                            // Looks the survey up again by the code the server returned, to find
                            // its files. A failed file delete is only logged, and the row is still
                            // deleted below.
                            val surveyInfo = repository.localStorage.appDB.surveyDao.getSurvey(surveyCode)
                            com.app.util.FileUtils.deleteFileFromPath(surveyInfo.filePath)
                            com.app.util.FileUtils.deleteFileFromPath(surveyInfo.videoPath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.d("File delete error")
                        }
                        repository.localStorage.appDB.surveyDao.deleteSurvey(surveyCode)
                    } else {
                        EventBus.getDefault().post(IntentServiceResult(-1, response.message))
                        isFileUploadedToServer = false
                    }

                }
                if (isFileUploadedToServer) {
                    EventBus.getDefault()
                        .post(
                            IntentServiceResult(
                                -1,
                                getString(R.string.upload_cache_message)
                            )
                        )
                } else {
                    EventBus.getDefault()
                        .post(
                            IntentServiceResult(
                                -1,
                                getString(R.string.upload_failed)
                            )
                        )
                }
            }

            var cscmpOnlineList  = repository.localStorage.appDB.cscmpOnlineDao.getAllList()
            if (cscmpOnlineList.isNotEmpty()) {
                // cscmpOnlineList is loaded once before the loop, so rows already deleted as part
                // of an earlier accepted submission are skipped by id.
                val deletedIds = mutableSetOf<String>()
                for (surveyInfo in cscmpOnlineList) {
                    if (surveyInfo.survey_id in deletedIds) continue
                    val response =
                        async { surveyDataSource._submitCSCMPonlineSurveyOnServer(surveyInfo) }.await()
                    if (response.isSuccess && response.data != null) {
                        val surveyCode = response.data
                        try {
                            repository.localStorage.appDB.cscmpOnlineDao.getSurvey(surveyCode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.d("File delete error")
                        }
                        // the rows sent are those sharing this photo (getSurveyForSubmit)
                        cscmpOnlineList.filter { it.base64img1 == surveyInfo.base64img1 }.forEach{
                            repository.localStorage.appDB.cscmpOnlineDao.deleteSurvey(it.survey_id)
                            deletedIds.add(it.survey_id)
                        }

                    } else {
                        // A rejected CSCMP row keeps its local copy, and no summary message is
                        // posted for this queue.
                        EventBus.getDefault().post(IntentServiceResult(-1, response.message))
                    }

                }
            }
            // sync offline data..
            val surveyDataList: List<StreetSurveyInfo> =
                surveyDataSource._getLocalStreetSurveyDataList(0)
            // With no street survey rows to send, the flag is cleared here because the code at the
            // end is not reached.
            if (surveyDataList.isEmpty()) {
                IS_RUNNING = false
                return@launch
            }
            for (surveyData in surveyDataList) {
                val response =
                    async { surveyDataSource._submitStreetSurveySurveyOnServer(surveyData) }.await()
                if (response.isSuccess && response.data != null) {
                    val surveyId = response.data
                    try {
                        // Only accepted rows are deleted. A rejected row stays in local storage
                        // and is sent again on a later run.
                        repository.localStorage.appDB.streetSurveyDao.deleteSurvey(surveyId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            IS_RUNNING = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs before onHandleWork, so both lateinit fields are set before any upload
        // uses them.
        repository = Repository.getInstance(this)
        surveyDataSource = SurveyDataSource.getInstance(repository)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the service, so
     * showToast can be called from the upload coroutine.
     */
    val mHandler = Handler()

    // Helper for showing toasts from a background thread
    fun showToast(text: CharSequence) {
        mHandler.post { Toast.makeText(this, text, Toast.LENGTH_SHORT).show() }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
