package com.galvaro.jufun.common.model;
// SKELETON
public enum EnumPartyType  {
  ;
}
