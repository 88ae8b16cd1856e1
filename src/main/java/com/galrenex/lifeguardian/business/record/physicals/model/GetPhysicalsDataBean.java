/*
 * Response for physical-exam records. Each DataBean has id, title, organisation, date, a
 * description, ReplyBean analysis entries and ImgBean images. Both lists are typed as ArrayList
 * rather than List, so the setters accept only ArrayList instances and the getters return one.
 */
package com.galrenex.lifeguardian.business.record.physicals.model;

import com.galrenex.lifeguardian.business.record.bean.ImgBean;
import com.galrenex.lifeguardian.business.record.bean.ReplyBean;
import java.util.ArrayList;
import java.util.List;

public class GetPhysicalsDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String physicalsOrg;
        private String physicalsDate;
        /**
         * PhysicalsMsgBean has remark where this has descript, and it has neither title nor
         * analysis, so copying between the two maps fields by hand.
         */
        private String descript;
        /**
         * analysis keeps the order of the list that was set; it is null when never set.
         */
        private ArrayList<ReplyBean> analysis;
        private ArrayList<ImgBean> img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public ArrayList<ReplyBean> getAnalysis() {
            return analysis;
        }

        public void setAnalysis(ArrayList<ReplyBean> analysis) {
            this.analysis = analysis;
        }

        public ArrayList<ImgBean> getImg() {
            return img;
        }

        public void setImg(ArrayList<ImgBean> img) {
            this.img = img;
        }
    }
}
