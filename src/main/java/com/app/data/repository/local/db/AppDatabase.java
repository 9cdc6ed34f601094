/*
 * Room reads the annotation to build one table per listed entity and generates a subclass that
 * implements every abstract DAO getter. The Converters type converters apply to every entity and
 * DAO of this database. Room compares version with the schema stored on the device, and changing
 * an entity without raising it makes Room refuse to open the database. exportSchema false means no
 * schema file is written at build time. clearTables is the only method with a body; it empties
 * every table at once.
 */
package com.app.data.repository.local.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.app.data.repository.local.db.dao.*;
import com.app.data.repository.local.db.entity.*;

/**
 * The app database (asset_db). Java, so callers may use each DAO as appDB.xDao or appDB.getXDao();
 * getDatabase() in AppDatabase.kt builds the one instance.
 */
@Database(entities = {
        AgencyDetailInfo.class,
        AssetOwnerInfo.class,
        AssetStatusInfo.class,
        AssetTypeInfo.class,
        AyushMasterInfo.class,
        BuildingInfo.class,
        BuildingRepairInfo.class,
        CSCMPOnlineMaster.class,
        CSCMPOnlineSurveyDataInfo.class,
        CenterDetailsMPOnlineMasterInfo.class,
        CenterDetailsMasterInfo.class,
        CoorperativeAssetnfo.class,
        CoorperativeBlockInfo.class,
        CoorperativeBuildingInfo.class,
        CoorperativeCSCInfo.class,
        CoorperativeColdStorageInfo.class,
        CoorperativeCorgynfo.class,
        CoorperativeDharmkataInfo.class,
        CoorperativeGoodsInfo.class,
        CoorperativeMainSurveyInfo.class,
        CoorperativeOfficeInfo.class,
        CoorperativeOpenLandInfo.class,
        CoorperativePermisesynfo.class,
        CoorperativeProjectInfo.class,
        CoorperativeShopPDSInfo.class,
        CoorperativeSocietynfo.class,
        CoorperativeStatusInfo.class,
        CoptColdInfo.class,
        CoptGodownInfo.class,
        CoptOfficeInfo.class,
        CoptOpenLandInfo.class,
        CoptShopInfo.class,
        DepartmentInfo.class,
        DesignationInfo.class,
        DistrictInfo.class,
        ExciseConstructionConditionInfo.class,
        ExciseNameInfo.class,
        ExcisePremisesCategoryInfo.class,
        ExcisePremisesTypeInfo.class,
        ExciseTypeOfPremisesInfo.class,
        FisheriesMasterInfo.class,
        FuelStationTypeInfo.class,
        GisAssetStatusInfo.class,
        GisAssetTypeInfo.class,
        GisCenterNameilnfo.class,
        MTypeInfo.class,
        MasterInfo.class,
        PlantMasterInfo.class,
        RegistrarInfo.class,
        StreetClassInfo.class,
        StreetFurnitureInfo.class,
        StreetSubClassInfo.class,
        StreetSurveyInfo.class,
        StructureInfo.class,
        SubDepartmentInfo.class,
        SurveyInfo.class,
        TahsilMasterInfo.class,
        TempleMasterInfo.class,
        TempleTahsilnfo.class,
        UserTypeInfo.class,
        WorkInfo.class
}, version = 21, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    // Each getter returns the DAO that Room generates for it. A getter added here needs a return
    // type annotated with Dao, and that DAO's entity must be in the list above.
    public abstract AgencyDetailsDao getAgencyDetailsDao();
    public abstract AssetOwnerDao getAssetOwnerDao();
    public abstract AssetStatusDao getAssetStatusDao();
    public abstract AssetTypeDao getAssetTypeDao();
    public abstract AyushMasterDao getAyushMasterDao();
    public abstract BuildingDao getBuildingDao();
    public abstract BuildingReapirDao getBuildingReapirDao();
    public abstract CSCMPOnlineDao getCSCMPOnlineDao();
    // getCscMPOnlineMasterDao and getCSCMPOnlineDao differ only in case and suffix; the master
    // table's DAO is the one with Master in its type.
    public abstract CSCMPOnlineMasterDao getCscMPOnlineMasterDao();
    public abstract CenterDetailsMasterDao getCenterDetailsMasterDao();
    public abstract CenterDetailsMPOnlineMasterDao getCenterDetailsMPOnlineMasterDao();
    public abstract CoorperativeAddOfficeDeo getCoorperativeAddOfficeDeo();
    public abstract CoorperativeAssetDao getCoorperativeAssetDao();
    // The getter name ends in Deo while the returned type ends in Dao, so each must be used
    // exactly as written.
    public abstract CoorperativeBlockDao getCoorperativeBlockDeo();
    public abstract CoorperativeBuildingDeo getCoorperativeBuildingDeo();
    public abstract CoorperativeCSCDeo getCoorperativeCSCDeo();
    public abstract CoorperativeColdStorageDeo getCoorperativeColdStorageDeo();
    public abstract CoorperativeCorgDao getCoorperativeCorgDao();
    public abstract CoorperativeDharmkataDeo getCoorperativeDharmkataDeo();
    public abstract CoorperativeGoodsDao getCoorperativeGoodsDao();
    public abstract CoorperativeOpenLandDeo getCoorperativeOpenLandDeo();
    public abstract CoorperativePermisesDeo getCoorperativePermisesDeo();
    public abstract CoorperativeProjectDao getCoorperativeProjectDao();
    public abstract CoorperativeShoPDSDeo getCoorperativeShoPDSDeo();
    // Returns CoorperativeSocietynfoDao under a name that does not match it; look it up by this
    // getter name.
    public abstract CoorperativeSocietynfoDao getCoorperativeSocietMasterDao();
    public abstract CoorperativeStatusDao getCoorperativeStatusDao();
    public abstract CoptColdSurveyDeo getCoptColdSurveyDeo();
    public abstract CoptGodownSurveyDeo getCoptGodownSurveyDeo();
    // The getter ends in Dec while its type ends in Deo; both names must be used as written.
    public abstract CoptOfficeSurveyDeo getCoptOfficeSurveyDec();
    public abstract CoptOpenLandSurveyDeo getCoptOpenLandSurveyDeo();
    public abstract CoptShopPDSSurveyDeo getCoptShopPDSSurveyDeo();
    public abstract DepartmentDao getDepartmentDao();
    public abstract DesignationDao getDesignationDao();
    public abstract DistrictDao getDistrictDao();
    // Despite its name, this getter returns ExcisePremisesTypeDao. ExcisepremisesCategoryDao comes
    // from getExcisepremisesCategoryDao below.
    public abstract ExcisePremisesTypeDao getExciseCategoryTypeDeo();
    public abstract ExciseConstrutionConditionDao getExciseConstrutionConditionDao();
    public abstract ExciseNameDao getExciseNameDao();
    public abstract ExciseTypeOfPremisesDao getExciseTypeOfPremisesDao();
    public abstract ExcisepremisesCategoryDao getExcisepremisesCategoryDao();
    public abstract FisheriesMasterDao getFisheriesMasterDao();
    public abstract FuelStationTypeDao getFuelStationTypeDao();
    public abstract GisAssetStausDao getGisAssetStausDao();
    public abstract GisAssetTypeDao getGisAssetTypeDao();
    public abstract GisCenterMasterDao getGisCenterMasterDao();
    public abstract MasterDao getMasterDao();
    // Returns MTypeDao; from Kotlin it reads as typeDao.
    public abstract MTypeDao getTypeDao();
    public abstract PlantMasterDao getPlantMasterDao();
    public abstract RegistrarInfoDao getRegistrarInfoDao();
    public abstract StreetClassDao getStreetClassDao();
    public abstract StreetFurnitureDao getStreetFurnitureDao();
    public abstract StreetSubClassDao getStreetSubClassDao();
    public abstract StreetSurveyDao getStreetSurveyDao();
    public abstract StructureDao getStructureDao();
    public abstract SubDepartmentDao getSubDepartmentDao();
    public abstract SurveyDao getSurveyDao();
    public abstract TahsilTypeDao getTahsilTypeDao();
    public abstract TempleMasterDao getTempleMasterDao();
    // Returns TempleTahsilDao under the name getTempleTahsiDao, as written.
    public abstract TempleTahsilDao getTempleTahsiDao();
    public abstract UserTypeDao getUserTypeDao();
    // Returns WorkDao; Kotlin callers read it as workDeo.
    public abstract WorkDao getWorkDeo();

    /**
     * Empties every table and returns when done. Room refuses this on the main thread, where
     * LocalStorage.clearCache may run, so a worker thread does it while the caller waits.
     */
    public void clearTables() {
        // clearAllTables runs on this new thread, which Room accepts because it is not the main
        // thread.
        Thread worker = new Thread(this::clearAllTables);
        // Any exception from clearAllTables is thrown on the worker, not in the caller.
        worker.start();
        try {
            // Blocks the caller, which may be the main thread, until every table is empty.
            worker.join();
        } catch (InterruptedException e) {
            // If the wait is interrupted, the flag is restored and the method returns, possibly
            // before clearing has finished, while the worker keeps running.
            Thread.currentThread().interrupt();
        }
    }
}
