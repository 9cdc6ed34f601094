/*
 * Holds one survey record that Room stores as a table row and Gson converts to and from JSON using
 * the @SerializedName keys. Fields marked @Ignore hold the display names that go with the stored
 * ids. They travel only through JSON and are left empty when a row is read back from the database.
 * The class implements Serializable, so a whole record can be passed around as one object.
 */
package com.app.data.repository.local.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.app.extension.formatDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Calendar
import java.util.Date

@Entity
class SurveyInfo : Serializable {

    /**
     * Left at 0 on new records so that Room assigns an id on insert.
     */
    @Expose
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    @SerializedName("surveyor_id")
    var userId: String = ""

    @SerializedName("Sub_dep_id")
    var subDepartmentId: String = ""

    @SerializedName("Sub_dep_name")
    @Ignore
    var subDepartmentName: String = ""

    @SerializedName("sub_dep_oth")
    var subDepartmentOther: String = ""

    @SerializedName("asset_owner_id")
    var assetOwnerId: String = ""

    @SerializedName("asset_owner")
    @Ignore
    var assetOwner: String = ""

    @SerializedName("asset_type_id")
    var assetTypeId: String = ""

    @SerializedName("asset_type")
    @Ignore
    var assetType: String = ""

    @SerializedName("asset_type_oth")
    var assetTypeOther: String = ""

    @SerializedName("asset_sc_pr_id")
    var typeId: String = ""

    @SerializedName("asset_sc_pr")
    @Ignore
    var type: String = ""

    @SerializedName("asset_sc_pr_oth")
    var typeOther: String = ""

    @SerializedName("asset_pr_name")
    var projectName: String = ""

    @SerializedName("comp_sch")
    var component: String = ""

    @SerializedName("cons_sta_id")
    var constructionStatusId: String = ""

    @SerializedName("cons_sta")
    @Ignore
    var constructionStatus: String = ""

    @SerializedName("cons_sta_cs")
    var constructionStatusOther: String = ""

    @SerializedName("latitute")
    var latitude: String = ""

    @SerializedName("longitute")
    var longitude: String = ""

    @SerializedName("remark")
    var remark: String = ""

    @SerializedName("ph_id")
    var filePath: String = ""

    @SerializedName("asset_vd_base64")
    var videoPath: String = ""

    /**
     * This is the only nullable field, so an absent year stays null rather than becoming an empty
     * string.
     */
    @SerializedName("asset_dev_year")
    var assetYear: String? = null

    /**
     * Set once when the object is constructed, not when it is saved, using the pattern passed to
     * formatDate.
     */
    @SerializedName("rec_date")
    var surveyDate: String = Date().formatDate("MM/dd/yyyy hh:mm:ss a")


    /**
     * Holds the current time in milliseconds at construction, as text, so two records built in the
     * same millisecond get the same value.
     */
    @SerializedName("survey_id")
    var surveyId: String = Calendar.getInstance().timeInMillis.toString()

    @SerializedName("sid")
    var sid: Int = 0

    @SerializedName("structure_other")
    var structure_other: String = ""

    @SerializedName("authority_id")
    var authority_id: String = ""

    @SerializedName("authority")
    var authority: String = ""

    @SerializedName("assetid")
    var assetid: String = ""

    @SerializedName("building_height")
    var building_height: Int = 0

    @SerializedName("traversePath")
    var traversePath: String = ""

}
