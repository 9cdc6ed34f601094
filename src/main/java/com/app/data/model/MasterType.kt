/*
 * Enumerates master-data categories, each carrying a fixed string code that is separate from its
 * constant name.
 */
package com.app.data.model

/**
 * Codes differ from constant names in spelling and letter case, so looking up by name and by code
 * give different results.
 */
enum class MasterType(val code: String) {
    SCHEME("SCHEME"),
    GodownGoods("Goods"),
    Financingtype("FT"),
    StructuralDamage("SD"),
    FloorType("FLOOR"),
    RoofType("RT"),
    VentilationSystem("VS"),
    ColdStorageGoods("CSG"),
    SocityName("ORG"),
    Assetlocation("CAL"),
    SecuritySystem("SS"),
    MPONLINECSC("MS"),
    CSCRegisteredWith("ccr"),
    RegisteredWith("rw"),
    OtherActivities("oa"),
    ApproachRoad("AR"),
    InternetConnectivity("IC"),
    ElectricitySupply("ES"),
    BoundaryStatus("BS"),
    BoundaryWalltype("BW"),
    LandOwnershipType("OLOS"),
    OfficeOwnershipType("OFOS"),
    ShopPDSOwnershipType("SPOS")
}
