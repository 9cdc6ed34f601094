/*
 * Builds the home list at runtime: addEntry adds one HomeButton per entry to home_container in
 * call order, and the stored user's user_roll decides which modules appear and which master caches
 * are refreshed. Every entry only opens its screen, except logout, which also closes the task.
 * While the screen is visible it is registered with EventBus and queues SyncJobService, whose
 * results arrive as toasts through onSyncResult, and a pending-uploads label follows the local
 * survey count.
 */
package com.app.view.survey.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.model.IntentServiceResult
import com.app.data.model.Status
import com.app.data.repository.SyncJobService
import com.app.extension.pushActivity
import com.app.extension.toast
import com.app.view.adhaar.acitvity.AdharCenterHomeActivty
import com.app.view.authentication.activity.LoginActivity
import com.app.view.ayush.AyushDataSource
import com.app.view.ayush.AyushViewModel
import com.app.view.ayush.activity.AyushAssetListHistory
import com.app.view.ayush.activity.AyushAssetSurvey
import com.app.view.building.activity.MaintenanceBuildingActivity
import com.app.view.cooperative.CooperativeDataSource
import com.app.view.cooperative.CoorperativeViewModel
import com.app.view.cooperative.activity.CooperativeAssetSurvey
import com.app.view.cooperative.activity.CooperativeNewSurvey
import com.app.view.cooperative.activity.CoorperativeListHistory
import com.app.view.copt.CoptDataSource
import com.app.view.copt.CoptViewModel
import com.app.view.copt.activity.CoptMainSurvey
import com.app.view.cscmponline.CSCMPOnlineDataSource
import com.app.view.cscmponline.CSCMPOnlineViewModel
import com.app.view.cscmponline.activity.CSCMPOnlineSurveyHistory
import com.app.view.cscmponline.activity.CSCMPonlineSurveyActivity
import com.app.view.excise.ExciseDataSource
import com.app.view.excise.ExciseViewModel
import com.app.view.excise.activity.ExciseAssetSurvey
import com.app.view.excise.activity.ExciseGovtAssetSurvey
import com.app.view.excise.activity.ExciseListHistory
import com.app.view.fisheries.FisheriesDataSource
import com.app.view.fisheries.FishriesViewModel
import com.app.view.fisheries.activity.FisheriesSurvey
import com.app.view.fisheries.activity.FisheriesSurveyHistory
import com.app.view.gissurvey.GISDataSource
import com.app.view.gissurvey.GISViewModel
import com.app.view.gissurvey.activity.GisAssetSurvey
import com.app.view.gissurvey.activity.GisCenterAssetCountListHistory
import com.app.view.mandir.MandirDataSource
import com.app.view.mandir.MandirViewModel
import com.app.view.mandir.activity.AddTampleActivity
import com.app.view.plant.activity.NewPantSurvey
import com.app.view.profile.activity.ChangeModuleActivity
import com.app.view.profile.activity.MyProfileActivity
import com.app.view.profile.activity.ResetPwdActivity
import com.app.view.street.activity.StreetFrunitureSurveyHistory
import com.app.view.street.activity.StreetNewSurveyActivity
import com.app.view.survey.SurveyDataSource
import com.app.view.survey.SurveyViewModel
import com.app.viewcomponent.HomeButton
import com.ralrobex.assetmonitoring.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The hub after login: the user's modules, the profile screens and logout. On start it checks
 * that the account is still valid, refreshes the master lists and uploads the surveys kept on
 * the device; SyncJobService reports back through EventBus.
 */
class HomeActivity : BaseActivity(R.layout.activity_home) {

    /**
     * Set first thing in onCreate, and read by initObservers, checkUserValidation and logout.
     */
    lateinit var surveyViewModel: SurveyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before anything else, because the cache calls, initObservers and
        // checkUserValidation later in onCreate all use it.
        surveyViewModel = ViewModelProviders.of(this, SurveyViewModel.FACTORY(SurveyDataSource.getInstance(repository)))
            .get(SurveyViewModel::class.java)
        // userInfo may be null; a null user_roll is not in the excluded list and equals no single
        // role, so such a user sees the general survey entries plus the entries everyone gets.
        val user = repository.localStorage.appPreference.userInfo
        findViewById<TextView>(R.id.tv_welcome).text = getString(R.string.welcome_user, user?.name)
        // The user manual screen gives temple (118), fisheries (119) and cooperative (122) users
        // their own manual and every other user type the general asset mapping one
        if (user?.user_roll !in listOf("118", "119", "122")) {
            // Users outside 118, 119 and 122 refresh the general survey caches and get the new
            // survey, existing survey and path marking entries at the top of the list.
            surveyViewModel.getCacheData()
            surveyViewModel.getCacheStructureData()
            addEntry(R.string.new_survey, R.string.new_survey_subtitle, R.drawable.ic_home_survey) { pushActivity(NewSurveyActivity::class.java) }
            addEntry(R.string.existing_survey, R.string.existing_survey_subtitle, R.drawable.ic_home_survey) { pushActivity(SurveyListingActivity::class.java) }
            addEntry(R.string.traverse_path_mark, R.string.traverse_path_mark_subtitle, R.drawable.ic_home_survey) { pushActivity(CalculateMapAreaActivity::class.java) }
        }
        // Every user refreshes the CSC MP Online cache and gets its survey and history entries,
        // whatever the role.
        ViewModelProviders.of(this, CSCMPOnlineViewModel.FACTORY(CSCMPOnlineDataSource.getInstance(repository)))
            .get(CSCMPOnlineViewModel::class.java).getCSCMPOnlineCacheData()
        addEntry(R.string.csc_mp_online_survey, R.string.csc_mp_online_survey_subtitle, R.drawable.ic_home_csc) { pushActivity(CSCMPonlineSurveyActivity::class.java) }
        addEntry(R.string.csc_mponline_survey_history, R.string.csc_history_subtitle, R.drawable.ic_home_csc) { pushActivity(CSCMPOnlineSurveyHistory::class.java) }
        // The role blocks are independent ifs, so one user_roll string matches at most one of 119,
        // 118, 123, 122 and 121; each block refreshes that module's master cache before adding its
        // entries.
        if (user?.user_roll == "119") {
            ViewModelProviders.of(this, FishriesViewModel.FACTORY(FisheriesDataSource.getInstance(repository)))
                .get(FishriesViewModel::class.java).getMasterCacheData()
            addEntry(R.string.add_fisheries_title, R.string.add_fisheries_subtitle, R.drawable.ic_home_fisheries) { pushActivity(FisheriesSurvey::class.java) }
            addEntry(R.string.csc_mponline_survey_history, R.string.fisheries_history_subtitle, R.drawable.ic_home_fisheries) { pushActivity(FisheriesSurveyHistory::class.java) }
        }
        // 118 users get a single temple entry and no module history entry.
        if (user?.user_roll == "118") {
            ViewModelProviders.of(this, MandirViewModel.FACTORY(MandirDataSource.getInstance(repository)))
                .get(MandirViewModel::class.java).getMasterCacheData()
            addEntry(R.string.add_temple_title, R.string.add_temple_subtitle, R.drawable.ic_home_temple) { pushActivity(AddTampleActivity::class.java) }
        }
        // 123 users get the two excise survey screens plus the excise history list.
        if (user?.user_roll == "123") {
            ViewModelProviders.of(this, ExciseViewModel.FACTORY(ExciseDataSource.getInstance(repository)))
                .get(ExciseViewModel::class.java).getMasterCacheData()
            addEntry(R.string.add_excise_title, R.string.add_excise_subtitle, R.drawable.ic_home_excise) { pushActivity(ExciseAssetSurvey::class.java) }
            addEntry(R.string.add_excise_govt_title, R.string.add_excise_govt_subtitle, R.drawable.ic_home_excise) { pushActivity(ExciseGovtAssetSurvey::class.java) }
            addEntry(R.string.excise_survey_list, R.string.excise_history_subtitle, R.drawable.ic_home_excise) { pushActivity(ExciseListHistory::class.java) }
        }
        // 122 users get three cooperative survey entries that share one title and differ only by
        // subtitle, and both the cooperative and the copt master caches are loaded.
        if (user?.user_roll == "122") {
            ViewModelProviders.of(this, CoorperativeViewModel.FACTORY(CooperativeDataSource.getInstance(repository)))
                .get(CoorperativeViewModel::class.java).getMasterCacheData()
            addEntry(R.string.add_copt_title, R.string.add_copt_subtitle, R.drawable.ic_home_cooperative) { pushActivity(CooperativeAssetSurvey::class.java) }
            addEntry(R.string.add_copt_title, R.string.add_copt_new_subtitle, R.drawable.ic_home_cooperative) { pushActivity(CooperativeNewSurvey::class.java) }
            ViewModelProviders.of(this, CoptViewModel.FACTORY(CoptDataSource.getInstance(repository)))
                .get(CoptViewModel::class.java).getMasterCacheData()
            addEntry(R.string.add_copt_title, R.string.add_copt_v3_subtitle, R.drawable.ic_home_cooperative) { pushActivity(CoptMainSurvey::class.java) }
            addEntry(R.string.coorperative_survey_list, R.string.copt_history_subtitle, R.drawable.ic_home_cooperative) { pushActivity(CoorperativeListHistory::class.java) }
        }
        // 121 users load the Ayush master cache and get the Ayush survey and its history.
        if (user?.user_roll == "121") {
            ViewModelProviders.of(this, AyushViewModel.FACTORY(AyushDataSource.getInstance(repository)))
                .get(AyushViewModel::class.java).getMasterCacheData()
            addEntry(R.string.add_ayush_title, R.string.add_ayush_subtitle, R.drawable.ic_home_ayush) { pushActivity(AyushAssetSurvey::class.java) }
            addEntry(R.string.csc_mponline_survey_history, R.string.ayush_history_subtitle, R.drawable.ic_home_ayush) { pushActivity(AyushAssetListHistory::class.java) }
        }
        // From here on every user gets the same entries in this order, ending with profile,
        // password, module change and logout.
        ViewModelProviders.of(this, GISViewModel.FACTORY(GISDataSource.getInstance(repository)))
            .get(GISViewModel::class.java).getMasterCacheData()
        addEntry(R.string.add_gis_title, R.string.add_gis_subtitle, R.drawable.ic_home_gis) { pushActivity(GisAssetSurvey::class.java) }
        addEntry(R.string.gis_center, R.string.gis_history_subtitle, R.drawable.ic_home_gis) { pushActivity(GisCenterAssetCountListHistory::class.java) }
        addEntry(R.string.maintenance_of_building_title, R.string.maintenance_of_building_subtitle, R.drawable.ic_home_building) { pushActivity(MaintenanceBuildingActivity::class.java) }
        addEntry(R.string.adhaar_center_survey, R.string.adhaar_center_subtitle, R.drawable.ic_home_aadhaar) { pushActivity(AdharCenterHomeActivty::class.java) }
        addEntry(R.string.new_plant_survey, R.string.new_plant_subtitle, R.drawable.ic_home_plant) { pushActivity(NewPantSurvey::class.java) }
        addEntry(R.string.street_funniture_survey, R.string.street_funniture_survey_subtitle, R.drawable.ic_home_street) { pushActivity(StreetNewSurveyActivity::class.java) }
        addEntry(R.string.csc_mponline_survey_history, R.string.street_history_subtitle, R.drawable.ic_home_street) { pushActivity(StreetFrunitureSurveyHistory::class.java) }
        addEntry(R.string.my_profile_title, R.string.my_profile_subtitle, R.drawable.ic_home_profile) { pushActivity(MyProfileActivity::class.java) }
        addEntry(R.string.reset_password_title, R.string.reset_password_subtitle, R.drawable.ic_home_password) { pushActivity(ResetPwdActivity::class.java) }
        addEntry(R.string.menu_change_module, R.string.change_module_subtitle, R.drawable.ic_home_module) { pushActivity(ChangeModuleActivity::class.java) }
        addEntry(R.string.logout, R.string.logout_subtitle, R.drawable.ic_home_logout) { logout() }
        initObservers()
        // The account check runs last, after the list is built, so an account found invalid still
        // sees the list until the server answers.
        checkUserValidation(user?.email)
    }

    override fun initUI() {
    }

    override fun initObservers() {
        val pending = findViewById<TextView>(R.id.tv_pending_uploads)
        // The label shows the number of surveys still kept on the device and changes whenever the
        // view model posts a new count.
        surveyViewModel.localSurveyCount.observe(this, Observer {
            pending.text = getString(R.string.pending_uploads, it)
        })
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps EventBus deliveries to the time
        // the screen is visible.
        EventBus.getDefault().register(this)
        // Sync is queued on every start, so each return to this screen triggers another pass over
        // the stored surveys.
        SyncJobService.enqueueWork(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop stops events from reaching an activity that is already
        // stopping.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * MAIN thread mode delivers on the main thread, which toast needs; EventBus finds this method
     * through the annotation and its public visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncResult(result: IntentServiceResult<*>) {
        // resultValue is shown through toString, whatever its type.
        toast(result.resultValue.toString())
    }

    private fun addEntry(title: Int, subtitle: Int, icon: Int, open: () -> Unit) {
        // Buttons are appended, so the order of addEntry calls is the order on screen.
        val button = HomeButton(this, getString(title), getString(subtitle), ContextCompat.getDrawable(this, icon))
        button.setOnClickListener { open() }
        findViewById<LinearLayout>(R.id.home_container).addView(button)
    }

    /** An account the server no longer knows is logged out. */
    private fun checkUserValidation(email: String?) {
        // A null email is sent as an empty userid.
        surveyViewModel.userValidationCheck(hashMapOf("userid" to (email ?: ""))).observe(this, Observer {
            // Only an explicit isSuccess false logs out; loading, network errors or a missing body
            // leave the user signed in.
            if (it.status == Status.SUCCESS && it.data?.isSuccess == false) {
                toast(it.data.message ?: getString(R.string.somthing_went_wrong))
                logout()
            }
        })
    }

    private fun logout() {
        surveyViewModel.logout()
        pushActivity(LoginActivity::class.java)
        // finishAffinity closes every activity of this task, so going back from LoginActivity
        // cannot return to a signed-in screen.
        finishAffinity()
    }
}
