/*
 * Mall category entry holding two int image values and a name. The fields are public, so they can
 * be written without the setters. The no-argument constructor leaves both ints at 0 and the name
 * null until they are set.
 */
package com.galrenex.lifeguardian.business.main.model;

public class MallTypeBean {
    public int mallImgType;
    public String mallTypeName;
    public int mallImgOverType;

    public MallTypeBean() {
    }

    public MallTypeBean(int mallImgType, String mallTypeName, int mallImgOverType) {
        this.mallImgType = mallImgType;
        this.mallTypeName = mallTypeName;
        this.mallImgOverType = mallImgOverType;
    }

    public int getMallImgType() {
        return mallImgType;
    }

    public MallTypeBean setMallImgType(int mallImgType) {
        this.mallImgType = mallImgType;
        return this;
    }

    public int getMallImgOverType() {
        return mallImgOverType;
    }

    public MallTypeBean setMallImgOverType(int mallImgOverType) {
        this.mallImgOverType = mallImgOverType;
        return this;
    }

    public String getMallTypeName() {
        return mallTypeName;
    }

    public MallTypeBean setMallTypeName(String mallTypeName) {
        this.mallTypeName = mallTypeName;
        return this;
    }
}
