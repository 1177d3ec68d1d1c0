/*
 * Callback for item clicks that hands over either a material list response or a material detail
 * response.
 */
package com.galvaro.jufun.listener;

import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.data.api.response.MaterialListResponse;

public interface FieldItemClickListener {
    void onCenterItemClick(MaterialListResponse centerResult);

    void onContentItemClick(MaterialDetailResponse contentResult);


}
