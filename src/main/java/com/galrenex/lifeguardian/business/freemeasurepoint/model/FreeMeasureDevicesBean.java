/*
 * Describes one device at a measuring location by a name and a photo string. It is Serializable,
 * so it can travel inside a serialized FreeMeasureBean.
 */
package com.galrenex.lifeguardian.business.freemeasurepoint.model;

import java.io.Serializable;

public class FreeMeasureDevicesBean implements Serializable {

    private String name;
    private String photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
