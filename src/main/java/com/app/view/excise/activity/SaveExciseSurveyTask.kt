/*
 * Builds the JSON body for an excise premises survey and sends it through
 * exciseViewModel.addExciseSurvey. Values come from the chosen lookup entities and from views read
 * live with findViewById, so run needs the survey activity's layout to be inflated. The org.json
 * object is turned into a Gson JsonObject. The returned LiveData is then observed with the
 * activity as lifecycle owner, and its status drives the progress dialog, the alert and the error
 * toast.
 */
package com.app.view.excise.activity

import android.util.Log
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.observe
import com.app.data.model.Status
import com.app.data.repository.local.db.entity.ExciseConstructionConditionInfo
import com.app.data.repository.local.db.entity.ExciseNameInfo
import com.app.data.repository.local.db.entity.ExcisePremisesCategoryInfo
import com.app.data.repository.local.db.entity.ExcisePremisesTypeInfo
import com.app.data.repository.local.db.entity.ExciseTypeOfPremisesInfo
import com.app.extension.showAlert
import com.app.extension.then
import com.app.extension.toast
import com.app.libraries.imagepicker.MediaUtil
import com.app.viewcomponent.FormEditText
import com.app.viewcomponent.FormEditTextBG
import com.app.viewcomponent.FormRadio
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ralrobex.assetmonitoring.R
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * The remark arrives wrapped in a Ref holder, and its element is read once while the body is
 * built.
 */
internal class SaveExciseSurveyTask(
    private val premisesCategory: ExcisePremisesCategoryInfo,
    private val premisesType: ExcisePremisesTypeInfo,
    private val premisesName: ExciseNameInfo,
    private val survey: ExciseAssetSurvey,
    private val typeOfPremises: ExciseTypeOfPremisesInfo,
    private val constructionCondition: ExciseConstructionConditionInfo,
    private val remarkStatus: Ref.ObjectRef<String>
) {

    /**
     * Every step runs on the calling thread, including the base64 encoding of all photos and the
     * video before the request starts.
     */
    fun run() {
        val params = JSONObject()
        params.put("excise_category_id", premisesCategory.excise_category_id)
        params.put("excise_type_id", premisesType.excise_type_id)
        params.put("premises_name", premisesName.premises_name)
        params.put(
            "premises_address", survey.findViewById<TextView>(R.id.tv_address_excise).isShown then
                    survey.findViewById<TextView>(R.id.tv_address_excise).text ?: ""
        )
        // Until the marker position is known, the first fix in location is sent.
        params.put("latitude", "" + (survey.projectLocation?.latitude ?: survey.location?.latitude))
        // The "" prefix makes both coordinates strings. If projectLocation and location are both
        // null, the text "null" is sent.
        params.put("longitude", "" + (survey.projectLocation?.longitude ?: survey.location?.longitude))
        // The !! throws if getUserInfo() gives null or has no email, so a stored user with an
        // email is a precondition.
        params.put("user_id", "" + survey.repository.getLocalStorage().appPreference.getUserInfo()?.email!!)
        params.put("officer_cat_id", "0")
        params.put("primices_category_id", typeOfPremises.primices_category_id)
        params.put(
            "annual_value", survey.findViewById<FormEditText>(R.id.et_excise_Annual_Value).isShown then
                    survey.findViewById<FormEditText>(R.id.et_excise_Annual_Value).getFieldValue() ?: ""
        )
        params.put(
            "annual_license_fees", survey.findViewById<FormEditText>(
                R.id.et_excise_Annual_License_fees).isShown then
                    survey.findViewById<FormEditText>(R.id.et_excise_Annual_License_fees).getFieldValue() ?: ""
        )
        params.put("construction_id", "" + constructionCondition.construction_id)
        // Encoded as "1" or "2" depending on whether the yes_renovation button is checked.
        params.put(
            "renovation_required", survey.findViewById<RadioButton>(R.id.yes_renovation).isChecked then "1"
                    ?: "2"
        )
        params.put(
            "budget_requirement",
            survey.findViewById<FormEditTextBG>(R.id.et_excise_BudgetRequirementforRenovation).isShown then
                    survey.findViewById<FormEditTextBG>(R.id.et_excise_BudgetRequirementforRenovation).getFieldValue()
                    ?: ""
        )
        params.put("subtype_id", "0")
        // This takes whatever string the holder's element carries at this moment.
        params.put("remark", remarkStatus.element)

        // Photos are encoded in list order. An empty gisPhotoDOCS list still sends an empty array.
        val images = JSONArray()
        for (photo in survey.gisPhotoDOCS)
            images.put(MediaUtil.encodeImage(photo))
        params.put("base64Image", images)

        // A null tag and an empty tag both end with an empty base64Video.
        if (survey.findViewById<Chip>(R.id.chip_video_file).tag != null) {
            // An empty tag means no video was picked; otherwise the tag holds the file path
            params.put(
                "base64Video",
                (survey.findViewById<Chip>(R.id.chip_video_file).tag.toString() == "") then ""
                ?: MediaUtil.toBase64String(survey.findViewById<Chip>(R.id.chip_video_file).tag.toString())
            )
        } else {
            params.put("base64Video", "")
        }

        // Unlike annual_value, these two are read without an isShown check.
        params.put("area_of_premises", survey.findViewById<FormEditText>(R.id.et_area_premises).getFieldValue())
        params.put(
            "capacity_of_warehouse", survey.findViewById<FormEditText>(R.id.et_capacity_of_warehouse).getFieldValue()
        )
        // These two keys are always sent as empty strings.
        params.put("renovation_work_details", "")
        params.put("renovation_work_other", "")
        // For each of the four certificate radios, index 0 maps to "1", and any other index,
        // including an unset one, maps to "2".
        params.put(
            "isvesc",
            (survey.findViewById<FormRadio>(R.id.radio_electricity_safety_certificate).selectedIndex == 0) then "1"
                ?: "2"
        )
        params.put(
            "isvfsc",
            (survey.findViewById<FormRadio>(R.id.radio_valid_fire_safety_certificate).selectedIndex == 0) then "1"
                ?: "2"
        )
        params.put(
            "isgvsc",
            (survey.findViewById<FormRadio>(R.id.radio_valid_gst_vat_payment_certificate).selectedIndex == 0) then "1"
                ?: "2"
        )
        params.put(
            "isfssaisc",
            (survey.findViewById<FormRadio>(R.id.radio_valid_fssai_certificate).selectedIndex == 0) then "1"
                ?: "2"
        )

        // The logged body includes the full base64 media.
        Log.d("senddata", "" + params)
        // The body is serialized to text and parsed back so it can be handed over as a Gson
        // JsonObject.
        val body = Gson().fromJson(params.toString(), JsonObject::class.java)
        // Each call to run observes a new LiveData with the activity as owner, so updates stop
        // once the activity is destroyed.
        survey.exciseViewModel.addExciseSurvey(body)
            .observe(survey) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        survey.hideProgressDialog()
                        // The !! throws if data or isSuccess is null. Success uses the
                        // four-argument showAlert, and failure shows the server message with the
                        // two-argument form.
                        if (resource.data?.isSuccess!!) {
                            survey.showAlert(
                                survey.getString(R.string.message), resource.data?.message, false,
                                true
                            )
                        } else
                            survey.showAlert(
                                survey.getString(R.string.message), resource.data?.message
                            )
                    }
                    // The dialog stays up until a SUCCESS or ERROR status hides it.
                    Status.LOADING -> {
                        survey.showProgressDialog(survey.getString(R.string.please_wait))
                    }
                    Status.ERROR -> {
                        // A failed request only shows a toast, and the form keeps its values for
                        // another submit.
                        survey.toast(survey.getString(R.string.network_error))
                        survey.hideProgressDialog()
                    }
                }
            }
    }
}

/** The premises screen's submit: sends the survey built from its form, with the remark typed. */
internal fun saveSurvey(
    premisesCategory: ExcisePremisesCategoryInfo, premisesType: ExcisePremisesTypeInfo, premisesName: ExciseNameInfo,
    survey: ExciseAssetSurvey, typeOfPremises: ExciseTypeOfPremisesInfo, constructionCondition: ExciseConstructionConditionInfo,
    remark: String
) = SaveExciseSurveyTask(premisesCategory, premisesType, premisesName, survey, typeOfPremises, constructionCondition,
    Ref.ObjectRef<String>().apply { element = remark }).run()
