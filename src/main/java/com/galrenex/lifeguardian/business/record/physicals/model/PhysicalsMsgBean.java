/*
 * Holds one physical-exam entry with id, organisation, date, remark and images. It shares id,
 * physicalsOrg, physicalsDate and img with GetPhysicalsDataBean.DataBean, but its img is typed as
 * List rather than ArrayList.
 */
package com.galrenex.lifeguardian.business.record.physicals.model;

import com.galrenex.lifeguardian.business.record.bean.ImgBean;
import java.util.List;

public class PhysicalsMsgBean {

    private String id;
    private String physicalsOrg;
    private String physicalsDate;
    private String remark;
    /**
     * setImg keeps the given list itself, so the caller's later changes show through getImg.
     */
    private List<ImgBean> img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhysicalsOrg() {
        return physicalsOrg;
    }

    public void setPhysicalsOrg(String physicalsOrg) {
        this.physicalsOrg = physicalsOrg;
    }

    public String getPhysicalsDate() {
        return physicalsDate;
    }

    public void setPhysicalsDate(String physicalsDate) {
        this.physicalsDate = physicalsDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }
}
