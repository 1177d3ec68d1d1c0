/*
 * Response envelope from BaseEntity that carries a PartyDetail directly in info, with no
 * PartyDetailItem wrapper in between.
 */
package com.galvaro.jufun.common.response;

import com.galvaro.jufun.common.bean.PartyDetail;
import com.galvaro.jufun.common.request.BaseEntity;

public class PartyDetailRes extends BaseEntity {

    private PartyDetail info;

    public PartyDetail getInfo() {
        return info;
    }

    public void setInfo(PartyDetail info) {
        this.info = info;
    }

}
