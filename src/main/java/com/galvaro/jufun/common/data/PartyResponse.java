/*
 * BaseEntity response whose only field, info, holds a PartyInfoResponse and is null until set.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.request.BaseEntity;

/**
 * 列表party
 * 
 */
public class PartyResponse extends BaseEntity {
	private PartyInfoResponse info;

	public PartyInfoResponse getInfo() {
		return info;
	}

	public void setInfo(PartyInfoResponse info) {
		this.info = info;
	}
}
