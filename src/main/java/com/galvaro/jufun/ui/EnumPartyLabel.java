package com.galvaro.jufun.ui;
// SKELETON
public enum EnumPartyLabel  {
  ;
}
