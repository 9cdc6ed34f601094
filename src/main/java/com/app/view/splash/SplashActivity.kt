/*
 * Entry screen that picks the first destination. On first run it shows a language picker, and the
 * permission request waits until a language is chosen. It then asks for location and camera
 * access. Once access is granted, it opens HomeActivity or LoginActivity according to the stored
 * login flag. Routing can also come from an observer on SplashViewModel's loading flag, which uses
 * the same login check.
 */
package com.app.view.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.app.base.BaseActivity
import com.app.data.repository.Repository
import com.app.data.repository.SyncJobService
import com.app.extension.checkIfAppRunningFirstTime
import com.app.extension.pushActivity
import com.app.extension.setVersionName
import com.app.extension.toast
import com.app.libraries.language.LanguageDialog
import com.app.libraries.language.OnLanguageSelectListener
import com.app.libraries.permission.KotlinPermissions
import com.app.libraries.permission.PermissionUtil
import com.app.view.authentication.activity.LoginActivity
import com.app.view.survey.activity.HomeActivity
import com.ralrobex.assetmonitoring.R
import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity(R.layout.activity_splash) {

    lateinit var splashViewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashViewModel = ViewModelProviders.of(this, SplashViewModel.FACTORY(Repository.getInstance(baseContext)))
            .get(SplashViewModel::class.java)

        // Clears the shared running flag of SyncJobService each time this screen is created.
        SyncJobService.IS_RUNNING = false

        //check app is running for first time or not
        if (checkIfAppRunningFirstTime()) {
            val languageDialog = LanguageDialog.newInstance()!!
            languageDialog.setOnLanguageSelectListener(object : OnLanguageSelectListener {
                override fun onSelectLanguage() {
                    checkRequestPermission()
                }
            })
            languageDialog.show(supportFragmentManager, LanguageDialog.Companion::class.java.simpleName)
        } else {
            checkRequestPermission()
        }
    }

    override fun initObservers() {
        // isLoading starts true, so the first emission returns early. Routing happens only after
        // the view model sets it to false, as waitAndPush does after its delay.
        val isLoading = splashViewModel.isLoading()
        isLoading.observe(this) {
            if (it)
                return@observe
            if (splashViewModel.isUserLoggedIn())
                pushActivity(HomeActivity::class.java, true)
            else
                pushActivity(LoginActivity::class.java, true)
        }
    }

    override fun initUI() {
        tv_version_no.setVersionName()
    }

    /**
     * method to check and get required permission
     * from user
     */
    fun checkRequestPermission() {
        // Exactly one of the three callbacks below handles the outcome: all accepted, denied, or
        // denied with "don't ask again".
        KotlinPermissions.with(this) // where this is an FragmentActivity instance
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
            .onAccepted { //List of accepted permissions
                // Runs on the main dispatcher because pushActivity starts an activity. It waits
                // 200 ms before choosing Home or Login.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(200)
                    if (splashViewModel.isUserLoggedIn())
                        pushActivity(HomeActivity::class.java, true)
                    else
                        pushActivity(LoginActivity::class.java, true)
                }

            }.onDenied {
                // A plain denial closes this screen after the toast.
                toast(getString(R.string.permission_denied))
                finish()

            }.onForeverDenied {
                // When a permission is permanently denied, the settings dialog is shown and this
                // screen stays open.
                PermissionUtil.showSettingsDialog(this)
            }
            .ask()
    }

    /**
     * closes the screen when request 1234 returns without RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1234 && resultCode != Activity.RESULT_OK) {
            finish()
        }
    }
}
