/*
 * Reads the cached base-type JSON from DataCachePreference, parses it with FastJsonUtil into a
 * BaseTypeModel, and returns one list from its body: reports, rate types, reason tags, tags or
 * party types. Each call re-reads and re-parses the whole cached string, so a caller that needs
 * several lists pays for a parse each time. When nothing is cached, every method returns null
 * rather than an empty result, so callers must check for null.
 */
package com.galvaro.jufun.common.util;

import android.text.TextUtils;

import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.model.AppBasePartyReasonTag;
import com.galvaro.jufun.common.model.AppBasePartyReport;
import com.galvaro.jufun.common.model.AppBasePartyType;
import com.galvaro.jufun.common.model.BaseTypeModel;
import com.galvaro.jufun.common.model.PartyRateType;
import com.galvaro.jufun.common.model.PartyTag;
import com.galvaro.jufun.common.preference.DataCachePreference;

import java.util.List;

public class BaseTypeValueUtils {

    /**
     * Unlike the other methods, this one returns plain names: each report's name is copied in list
     * order into an array of the same length, so three reports give a three-element array.
     */
    public static String[] getPartyReport() {
        String baseList= DataCachePreference.getInstance(JuFunApplication.getInstance())
                .getBaseTypeList();
        String[] datas=null;
        // TextUtils.isEmpty treats both null and an empty string as no cache, which leaves datas
        // null.
        if (!TextUtils.isEmpty(baseList)) {
            BaseTypeModel response = FastJsonUtil.jsonToObject(baseList, BaseTypeModel.class);
            List<AppBasePartyReport> list= response.getBody().getReportList();
            datas=new String[list.size()];
            for (int i = 0,len=list.size(); i < len; i++) {
              datas[i]=list.get(i).getName();
            }
        }
        return  datas;
    }

    public static List<PartyRateType> getPartyRateType() {
        String baseList = DataCachePreference.getInstance(JuFunApplication.getInstance())
                .getBaseTypeList();
        List<PartyRateType> list = null;
        if (!TextUtils.isEmpty(baseList)) {
            BaseTypeModel response = FastJsonUtil.jsonToObject(baseList, BaseTypeModel.class);
            // Returns whatever the parsed body's getRateList gives, with no filtering here.
            list = response.getBody().getRateList();
        }
        return list;
    }

    public static List<AppBasePartyReasonTag> getPartyReasonTag() {
        String baseList = DataCachePreference.getInstance(JuFunApplication.getInstance())
                .getBaseTypeList();
        List<AppBasePartyReasonTag> list = null;
        if (!TextUtils.isEmpty(baseList)) {
            BaseTypeModel response = FastJsonUtil.jsonToObject(baseList, BaseTypeModel.class);
            list = response.getBody().getReasonList();
        }
        return list;
    }

    public static List<PartyTag> getPartyTag() {
        String baseList = DataCachePreference.getInstance(JuFunApplication.getInstance())
                .getBaseTypeList();
        List<PartyTag> list = null;
        if (!TextUtils.isEmpty(baseList)) {
            BaseTypeModel response = FastJsonUtil.jsonToObject(baseList, BaseTypeModel.class);
            list = response.getBody().getTagList();
        }
        return list;
    }

    public static List<AppBasePartyType> getPartyTypeList() {
        String baseList= DataCachePreference.getInstance(JuFunApplication.getInstance())
                .getBaseTypeList();
        List<AppBasePartyType> list= null;
        if (!TextUtils.isEmpty(baseList)) {
            BaseTypeModel response = FastJsonUtil.jsonToObject(baseList, BaseTypeModel.class);
             list = response.getBody().getTypeList();
        }
        return  list;
    }
}
