/*
 * Screen for the Adhaar center survey: a registrar spinner fed by SurveyViewModel above a two-tab
 * pager of circular list fragments. onCreate builds the view model, starts loading registrars,
 * creates both fragments and registers the observer. The pager is set up only in onPostCreate,
 * after location and camera permissions are accepted. Choosing a registrar saves its code and name
 * in app preferences and requests the agency survey list. The saved name is passed to the spinner
 * whenever the registrar list arrives.
 */
package com.app.view.adhaar.acitvity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.app.base.BaseActivity
import com.app.command.OnCallback
import com.app.data.repository.local.db.entity.RegistrarInfo
import com.app.extension.toast
import com.app.libraries.permission.KotlinPermissions
import com.app.libraries.permission.PermissionUtil
import com.app.view.epco.fragment.AdharCenterCircularListFragment
import com.app.view.survey.SurveyDataSource
import com.app.view.survey.SurveyViewModel
import com.app.viewcomponent.FormSpinner
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralrobex.assetmonitoring.R

class AdharCenterHomeActivty :
    BaseActivity(R.layout.activity_adhaarcenter_home), OnCallback<String> {
    lateinit var surveyViewModel: SurveyViewModel
    /**
     * Both fragments are created once in onCreate, with "C" and "R", and the adapter hands out
     * these same instances.
     */
    lateinit var newFragment: AdharCenterCircularListFragment
    lateinit var randomFragment: AdharCenterCircularListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.adhaar_center_survey))
        setBackOnToolbar()
        // The factory receives the SurveyDataSource singleton for this repository, so the view
        // model shares that data source.
        surveyViewModel = ViewModelProviders.of(
            this,
            SurveyViewModel.FACTORY(SurveyDataSource.getInstance(getRepository()))
        ).get(SurveyViewModel::class.java)
        surveyViewModel.getAgencyAndDistrictList()
        newFragment = AdharCenterCircularListFragment.getInstance("C")
        randomFragment = AdharCenterCircularListFragment.getInstance("R")
        initObservers()
    }

    override fun initUI() {
        findViewById<FormSpinner>(R.id.spin_registar).onItemSelected { item: RegistrarInfo, view: View?, position: Int, checked: Boolean ->
            if (position == 0) {
                surveyViewModel.clearAgencyListInLocal()
            } else {
                getRepository().getLocalStorage().getAppPreference()
                    .setSelectedAdhaarRegistrar(item.reg_code.toString())
                getRepository().getLocalStorage().getAppPreference()
                    .setSelectedAdhaarRegistrarName(item.reg_name.toString())
                surveyViewModel.getAgencySurveyList()
            }
        }
    }

    override fun initObservers() {

        surveyViewModel.registrarList.observe(this, Observer {

            // A placeholder with id -1 and the prompt text goes at index 0, which shifts real
            // registrars to positions from 1; initUI depends on this.
            var registrarInfo = RegistrarInfo(-1, getString(R.string.spinner_prompt), "");
            // The list is copied so that the insert does not change the list held by the LiveData.
            var registrarList = ArrayList(it)
            registrarList.add(0, registrarInfo);

            val ss = getRepository().getLocalStorage().getAppPreference()
                .getSelectedAdhaarRegistrarName()
            // With no saved name the spinner gets null; otherwise the saved registrar name is
            // passed so it can be shown again.
            if (ss.isNullOrEmpty()) {
                findViewById<FormSpinner>(R.id.spin_registar).setAdapterData(
                    registrarList, null, true
                )
            } else {
                findViewById<FormSpinner>(R.id.spin_registar).setAdapterData(
                    registrarList,
                    getRepository().getLocalStorage().getAppPreference()
                        .getSelectedAdhaarRegistrarName()!!, true
                )
            }
        })
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Permissions are asked only after creation completes, and the pager is built only once
        // both are accepted.
        checkRequestPermission()
    }

    fun checkRequestPermission() {
        KotlinPermissions.with(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
            .onAccepted { permissions: List<String> -> setUpPager() }
            .onDenied { permissions: List<String> ->
                this@AdharCenterHomeActivty.toast(getString(R.string.permission_denied))
                // A denial closes the screen, while a permanent denial shows the settings dialog
                // and leaves the screen open without a pager.
                finish()
            }
            .onForeverDenied { permissions: List<String> ->
                PermissionUtil.showSettingsDialog(
                    this@AdharCenterHomeActivty
                )
            }
            .ask()
    }

    fun setUpPager() {
        // A limit of 2 keeps the other page alive offscreen, since there are only two pages.
        findViewById<ViewPager2>(R.id.view_pager).setOffscreenPageLimit(2)
        val adapter = ViewPagerAdapter(this@AdharCenterHomeActivty)
        findViewById<ViewPager2>(R.id.view_pager).setAdapter(adapter)
        // Tab 0 gets the new_lib label and tab 1 the verified label, matching the "C" and "R"
        // fragments the adapter returns.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabs),
            findViewById<ViewPager2>(R.id.view_pager)
        ) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.new_lib)
            } else {
                tab.text = getString(R.string.verified)
            }
        }.attach()
    }

    /**
     * Callback actions are ignored on this screen.
     */
    override fun onReceive(action: Int, t: String?) {
    }

    inner class ViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        /**
         * Always two pages, one for each tab.
         */
        override fun getItemCount(): Int = 2

        /**
         * Returns the prebuilt fragments rather than new ones, so the pager reuses the instances
         * created in onCreate.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                newFragment
            } else {
                randomFragment
            }
        }
    }
}
