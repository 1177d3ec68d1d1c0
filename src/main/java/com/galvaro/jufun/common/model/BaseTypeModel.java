/*
 * Wraps a BaseTypeBodyModel that groups the lookup lists of rate, reason, report, tag and type
 * entries into one body. Each list is stored by reference as given and stays null until its setter
 * runs.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

public class BaseTypeModel extends BaseModel {
    private BaseTypeBodyModel body;

    public BaseTypeBodyModel getBody() {
        return body;
    }

    public void setBody(BaseTypeBodyModel body) {
        this.body = body;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing BaseTypeModel
     * and can only be created through one, for example model.new BaseTypeBodyModel(). Because it
     * is Serializable, serializing an instance also serializes that enclosing reference.
     */
    public class BaseTypeBodyModel implements Serializable{
        // 结算率
        private List<PartyRateType> rateList;

        // 退款理由列表
        private List<AppBasePartyReasonTag> reasonList;

        // 根据类型对应Id
        private List<AppBasePartyReport> reportList;

        // 筛选Tag列表
        private List<PartyTag> tagList;

        // 类型列表
        private List<AppBasePartyType> typeList;

        public List<PartyRateType> getRateList() {
            return rateList;
        }

        public void setRateList(List<PartyRateType> rateList) {
            this.rateList = rateList;
        }

        public List<AppBasePartyReasonTag> getReasonList() {
            return reasonList;
        }

        public void setReasonList(List<AppBasePartyReasonTag> reasonList) {
            this.reasonList = reasonList;
        }

        public List<AppBasePartyReport> getReportList() {
            return reportList;
        }

        public void setReportList(List<AppBasePartyReport> reportList) {
            this.reportList = reportList;
        }

        public List<PartyTag> getTagList() {
            return tagList;
        }

        public void setTagList(List<PartyTag> tagList) {
            this.tagList = tagList;
        }

        public List<AppBasePartyType> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<AppBasePartyType> typeList) {
            this.typeList = typeList;
        }
    }
}
