/*
 * Maps each push category to the string code held in its mutable type property.
 */
package com.melrarex.business.module.common

/**
 * 推送类型的枚举对象
 */
enum class EnumPushType(type: String) {
    ProgramType("1"),
    IndustryType("2"),
    BrandType("3"),
    DjType("4"),
    H5Type("5"),
    GenreType("6"),
    SenceType("7"),
    MsgCenterType("8");

    var type = type
}
