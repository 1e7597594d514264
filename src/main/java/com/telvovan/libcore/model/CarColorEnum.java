/*
 * Maps sixteen car colours to an int code from 0 to 15 and a Chinese display name; code 0 is the
 * catch-all for any other colour.
 */
package com.telvovan.libcore.model;

public enum CarColorEnum {

    OTHERCOLOR(0, "其他颜色"),
    WHITE(1, "白色"),
    SILVER(2, "银色"),
    BLACK(3, "黑色"),
    GREY(4, "灰色"),
    GOLDEN(5, "金色"),
    BEIGE(6, "米色"),
    BLUE(7, "蓝色"),
    GREEN(8, "绿色"),
    PURPLR(9, "紫色"),
    ORANGE(10, "橙色"),
    BRAWN(11, "棕色"),
    CYAN(12, "青色"),
    MAROON(13, "粟色"),
    YELLOW(14, "黄色"),
    RED(15, "红色");


    private final String colorName;
    private final int colorCode;

    /**
     * The stored code matches ordinal() for every entry as declared, e.g. GREEN is 8.
     */
    CarColorEnum(int colorCode, String colorName){
        this.colorName = colorName;
        this.colorCode = colorCode;
    }

    public String getColorName(){
        return colorName;
    }

    public int getColorCode(){
        return colorCode;
    }
}
