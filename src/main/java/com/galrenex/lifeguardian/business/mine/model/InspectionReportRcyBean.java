/*
 * Reply listing reports. Each DataEntity has a creation date, type, id, reply and doctor sign,
 * plus a DetailEntity holding sixteen string readings. Every value at every level is a String, so
 * nothing is parsed or range-checked here.
 */
package com.galrenex.lifeguardian.business.mine.model;

import java.util.List;

public class InspectionReportRcyBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One report. createDate is a String, so ordering reports by date needs parsing first.
     */
    public static class DataEntity {

        private String createDate;
        /**
         * detail can be null for a report without readings, so check it before reading its fields.
         */
        private DetailEntity detail;
        private String doctorSign;
        /**
         * reply and doctorSign are independent strings; nothing here requires one to be set when
         * the other is.
         */
        private String reply;
        /**
         * type is free text; this class enforces no set of values.
         */
        private String type;
        /**
         * id is the only identifier each report carries.
         */
        private String id;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public DetailEntity getDetail() {
            return detail;
        }

        public void setDetail(DetailEntity detail) {
            this.detail = detail;
        }

        public String getDoctorSign() {
            return doctorSign;
        }

        public void setDoctorSign(String doctorSign) {
            this.doctorSign = doctorSign;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Sixteen readings, each kept exactly as received as a String, so a value such as "1.2"
         * stays unparsed.
         */
        public static class DetailEntity {

            /**
             * Fields keep their upper-case names. Renaming one also renames the getter and setter
             * that callers use.
             */
            private String BIL;
            private String BLD;
            private String GLU;
            private String KET;
            private String LEU;
            private String NIT;
            private String PRO;
            private String SG;
            private String UBG;
            private String VC;
            /**
             * pH is the only mixed-case field.
             */
            private String pH;
            private String UA;
            private String HDL;
            private String LDL;
            private String TC;
            private String TG;

            public String getBIL() {
                return BIL;
            }

            public void setBIL(String BIL) {
                this.BIL = BIL;
            }

            public String getBLD() {
                return BLD;
            }

            public void setBLD(String BLD) {
                this.BLD = BLD;
            }

            public String getGLU() {
                return GLU;
            }

            public void setGLU(String GLU) {
                this.GLU = GLU;
            }

            public String getKET() {
                return KET;
            }

            public void setKET(String KET) {
                this.KET = KET;
            }

            public String getLEU() {
                return LEU;
            }

            public void setLEU(String LEU) {
                this.LEU = LEU;
            }

            public String getNIT() {
                return NIT;
            }

            public void setNIT(String NIT) {
                this.NIT = NIT;
            }

            public String getPRO() {
                return PRO;
            }

            public void setPRO(String PRO) {
                this.PRO = PRO;
            }

            public String getSG() {
                return SG;
            }

            public void setSG(String SG) {
                this.SG = SG;
            }

            public String getUBG() {
                return UBG;
            }

            public void setUBG(String UBG) {
                this.UBG = UBG;
            }

            public String getVC() {
                return VC;
            }

            public void setVC(String VC) {
                this.VC = VC;
            }

            /**
             * The accessors are spelled getpH and setpH, not getPH, so search for that spelling
             * when tracing uses.
             */
            public String getpH() {
                return pH;
            }

            public void setpH(String pH) {
                this.pH = pH;
            }

            public String getUA() {
                return UA;
            }

            public void setUA(String UA) {
                this.UA = UA;
            }

            public String getHDL() {
                return HDL;
            }

            public void setHDL(String HDL) {
                this.HDL = HDL;
            }

            public String getLDL() {
                return LDL;
            }

            public void setLDL(String LDL) {
                this.LDL = LDL;
            }

            public String getTC() {
                return TC;
            }

            public void setTC(String TC) {
                this.TC = TC;
            }

            public String getTG() {
                return TG;
            }

            public void setTG(String TG) {
                this.TG = TG;
            }
        }
    }
}
